/*
 * Shows a list of Order objects in item_history rows. getView reuses a holder cached on the row
 * tag and maps the order's status code to a label shown in the order-number text. It also prints
 * the creation time and a two-line start/end route, and loads the order image through the app-wide
 * image loader. Three actions are wired per row: the delete button sends a delete request, and
 * tapping the route or the image opens the detail screen.
 */
package com.belvevik.expressage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvevik.R;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;

import java.util.List;

public class OrderHistoryAdapter extends BaseAdapter {

	class OrderHistoryViewHolder {
		TextView orderNo, time, route;
		ImageView image;
		Button deleteButton, showButton;
	}

	Activity activity;
	private List<Order> orders;
	private LayoutInflater inflater = null;

	public OrderHistoryAdapter(Activity activity, List<Order> orders) {
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the order id, so they follow the item rather than its position.
		return orders.get(position).getId();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(activity);
		OrderHistoryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_history, null);

			holder = new OrderHistoryViewHolder();
			holder.orderNo = (TextView) convertView.findViewById(R.id.item_history_order_no);
			holder.time = (TextView) convertView.findViewById(R.id.item_history_time);
			holder.route = (TextView) convertView.findViewById(R.id.item_history_route);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.deleteButton = (Button) convertView.findViewById(R.id.btn_del);
			holder.showButton = (Button) convertView.findViewById(R.id.btn_show);

			convertView.setTag(holder);
		} else {
			holder = (OrderHistoryViewHolder) convertView.getTag();
		}

		Order order = orders.get(position);
		String status = "";
		// Codes "0" to "8" each map to one label; for example status "4" fails four tests and
		// shows 已签收. Any other value, null included, leaves the text blank because the literal is
		// the receiver of equals.
		if ("0".equals(order.getStatus())) {
			status = "未取件";
		} else if ("1".equals(order.getStatus())) {
			status = "已取件";
		} else if ("2".equals(order.getStatus())) {
			status = "已运输";
		} else if ("3".equals(order.getStatus())) {
			status = "已派件";
		} else if ("4".equals(order.getStatus())) {
			status = "已签收";
		} else if ("5".equals(order.getStatus())) {
			status = "已取消";
		} else if ("6".equals(order.getStatus())) {
			status = "已过期";
		} else if ("7".equals(order.getStatus())) {
			status = "已通知司机抢单";
		} else if ("8".equals(order.getStatus())) {
			status = "重新呼叫司机";
		}

		holder.orderNo.setText(status);
		holder.time.setText(order.getCreateTime());
		// The start address follows 起/ and the end address follows 止/ on a second line; a null
		// address prints as "null" through string concatenation.
		holder.route.setText("起/" + order.getStartAddress() + "\n止/" + order.getEndAddress());

		// The image is loaded on every bind because the row view may be recycled from another
		// order.
		HumminbirdApp.getInstance().getImageLoader().display(holder.image, order.getImageUrl());

		// Listeners are recreated on each bind so that a recycled row always acts on the order now
		// at its position.
		holder.deleteButton.setOnClickListener(new DeleteOrderClickListener(this, order));
		holder.route.setOnClickListener(new OpenDetailClickListener(this, order));
		holder.image.setOnClickListener(new OpenDetailImageClickListener(this, order));
		return convertView;
	}

}
