/*
 * Feeds a list of Message2 items to a list view. It inflates the item_msg row only when no
 * recycled view is offered and caches the title, time, content and delete-icon views in a holder
 * stored as the view's tag. Each getView call rebinds the three texts from the message at that
 * position and hides the delete icon.
 */
package com.belvevik.expressage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvevik.R;
import com.belvevik.model.Message2;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	class MessageViewHolder {
		TextView title, time, content;
		ImageView deleteIcon;
	}

	Activity		activity;
	/**
	 * messages must be non-null; an empty list yields zero rows.
	 */
	private List<Message2> messages;
	private LayoutInflater	inflater	= null;

	public MessageAdapter(Activity context, List<Message2> messages) {
		this.activity = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so an item's id changes when items before it are inserted
		// or removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(activity);
		MessageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_msg, null);

			holder = new MessageViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.item_msg_title222);
			holder.content = (TextView) convertView.findViewById(R.id.item_msg_content);
			holder.time = (TextView) convertView.findViewById(R.id.item_msg_time);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_del);

			// Keeping the holder in the tag lets recycled rows skip the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		Message2 message = messages.get(position);
		holder.content.setText(message.getContent());
		holder.title.setText(message.getTitle());
		holder.time.setText(message.getTime());
		// INVISIBLE keeps the icon's space in the layout, unlike GONE, and is set on every bind so
		// recycled rows never show it.
		holder.deleteIcon.setVisibility(View.INVISIBLE);
		return convertView;
	}

}
