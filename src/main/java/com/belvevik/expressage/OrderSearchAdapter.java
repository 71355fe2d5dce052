/*
 * Shows SearchItem titles in a filterable list. SearchFilter replaces the public items list and
 * notifies, while allItems keeps the full list once filtering has started.
 */
package com.belvevik.expressage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvevik.model.SearchItem;

import java.util.List;

public class OrderSearchAdapter extends BaseAdapter implements Filterable{

	List<SearchItem> allItems;
	private Context context;
	public List<SearchItem> items;
	
	public OrderSearchAdapter(Context context, List<SearchItem> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever the filter changes the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItem item = items.get(position);
		
		// Builds a new row view on every call; convertView is not reused.
		return new ItemLayout(context, item);
	}
	
	class ItemLayout extends LinearLayout{
		public static final String VIEW_TAG = "MyAdapterView";
		public ItemLayout(Context context, SearchItem info){
			super(context);
			
	    	// 0 is LinearLayout.HORIZONTAL, so the title and subtitle sit side by side in slots
	    	// 320 pixels wide.
	    	this.setOrientation(0);
	    	
	    	LayoutParams lp = new LayoutParams(320, LayoutParams.WRAP_CONTENT);
	    	lp.setMargins(3, 3, 3, 3);
	    	TextView name = new TextView(context);
	    	name.setTextSize(18);
	    	name.setTextColor(Color.parseColor("#606465"));
	    	name.setText(info.getTitle());
	    	this.addView(name, lp);
	    	
	    	LayoutParams lp2 = new LayoutParams(320, LayoutParams.WRAP_CONTENT);
	    	lp2.setMargins(1, 1, 1, 1);
	    	TextView sku = new TextView(context);
	    	sku.setText(info.getSubtitle());
	    	this.addView(sku, lp2);
	    	
	    	// The subtitle is added but hidden, so only the title shows.
	    	sku.setVisibility(View.GONE);
		}
	}

	public Filter getFilter() {
		// Each call returns a new filter; the state it shares lives in the adapter's two lists.
		return new SearchFilter(this);
	}

}
