/*
 * Binds a list of OrderComment records into item_comment rows for a list view. A holder cached as
 * the row's tag keeps the order-id, time, phone and content texts plus four rating bars, so
 * recycled rows skip view lookups. Each bind prefixes the order id with a label and shows the
 * phone in red HTML followed by a fixed suffix. It also sets the four bars from the comment's
 * first to fourth ratings.
 */
package com.belvevik.expressage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvevik.R;
import com.belvevik.model.OrderComment;

import java.util.List;

public class OrderCommentAdapter extends BaseAdapter {

	class CommentViewHolder{
		TextView orderId,time,phone,content;
		RatingBar rating1,rating2,rating3,rating4;
	}
	
	Context context;
	private List<OrderComment> comments;
	private LayoutInflater inflater = null;
	
	public OrderCommentAdapter(Context c,List<OrderComment> comments){
		this.context = c;
		this.comments = comments;
	}
	
	@Override
	public int getCount() {
		// comments must be non-null; an empty list yields zero rows.
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they do not follow an item when the list is reordered.
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(context);
		CommentViewHolder holder;
		if(convertView == null){
			// The inflate call passes no parent root, which is what the InflateParams suppression
			// on this method covers.
			convertView = inflater.inflate(R.layout.item_comment, null);
			
			holder = new CommentViewHolder();
			holder.orderId = (TextView)convertView.findViewById(R.id.item_order_id);
			holder.time =  (TextView)convertView.findViewById(R.id.item_comment_time);
			holder.phone = (TextView)convertView.findViewById(R.id.item_comment_client_phoneNum);
			holder.content = (TextView)convertView.findViewById(R.id.item_comment_content);
			
			holder.rating1 = (RatingBar)convertView.findViewById(R.id.rb_comment_1);
			holder.rating2 = (RatingBar)convertView.findViewById(R.id.rb_comment_2);
			holder.rating3 = (RatingBar)convertView.findViewById(R.id.rb_comment_3);
			holder.rating4 = (RatingBar)convertView.findViewById(R.id.rb_comment_4);
			convertView.setTag(holder);
		}else{
			holder = (CommentViewHolder)convertView.getTag();
		}
		
		OrderComment comment = comments.get(position);
		holder.orderId.setText("订单号:"+comment.getOrderId());
		// Html.fromHtml turns the font tag into a red span around the phone text; for a phone p
		// the row reads p in red followed by 说:.
		holder.phone.setText(Html.fromHtml("<font color=red>"+comment.getPhone()+"</font>说:"));
		holder.content.setText(comment.getContent());
		holder.time.setText(comment.getTime());
		// setRating takes a float, and each of the four getters feeds its matching bar on every
		// bind, so recycled rows never keep old ratings.
		holder.rating1.setRating(comment.getFirstRating());
		holder.rating2.setRating(comment.getSecondRating());
		holder.rating3.setRating(comment.getThirdRating());
		holder.rating4.setRating(comment.getFourthRating());
		return convertView;
	}

}
