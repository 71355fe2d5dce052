/*
 * Delete-button handler for a history row: it sends the delete request for its order at once, with
 * no confirmation dialog, and hands the result to DeleteOrderCallback.
 */
package com.belvevik.expressage;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.model.Order;
import com.belvevik.api.OrderApi;

class DeleteOrderClickListener implements OnClickListener {
	final OrderHistoryAdapter adapter;
	private final Order	order;

	DeleteOrderClickListener(OrderHistoryAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {

		OrderApi api = new OrderApi();
		// The id is sent as a decimal string, and the adapter's activity serves as the request
		// context.
		api.deleteOrder(adapter.activity, String.valueOf(order.getId()),
				new DeleteOrderCallback(this));
	}
}
