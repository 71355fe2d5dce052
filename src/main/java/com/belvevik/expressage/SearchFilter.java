/*
 * Filters OrderSearchAdapter's items by title, ignoring case, on Filter's worker thread, then
 * hands the result to the adapter on the UI thread.
 */
package com.belvevik.expressage;

import android.widget.Filter;

import com.belvevik.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

class SearchFilter extends Filter {

	final OrderSearchAdapter adapter;
	
	SearchFilter(OrderSearchAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected void publishResults(CharSequence prefix, FilterResults results) {
		// The adapter's list is replaced, not copied, so it then points at allItems or at a new
		// filtered list.
		adapter.items = (List<SearchItem>)results.values;
		adapter.notifyDataSetChanged();
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();  
		  
        List<SearchItem> newItems = new ArrayList<SearchItem>();  
          
        // The first run saves the adapter's current list as the full list, and every later run
        // searches that saved list rather than earlier results.
        if(null == adapter.allItems) {
        	adapter.allItems = adapter.items; 
        }

        if(null == prefix || prefix.length() == 0) {
            results.values = adapter.allItems;  
            results.count = adapter.allItems.size();  
        }else {
            String prefixString = prefix.toString().toLowerCase();  
            
            for(int i = 0; i < adapter.allItems.size(); i ++) {
            	SearchItem item = adapter.allItems.get(i);
            	
            	String title = item.getTitle();
            	// Matches anywhere in the title, so "ab" keeps "CAB".
            	if(title.toLowerCase().contains(prefixString.toString())) {
            		newItems.add(item);
            	}
            }
            
            results.values = newItems;  
            results.count = newItems.size();  
        }
        
        return results;
	}

	@Override
	public CharSequence convertResultToString(Object resultValue) {
		return ((SearchItem)(resultValue)).getTitle();
	}
	
}
