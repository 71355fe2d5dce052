/*
 * Sends the accept-order request for the bound order once the user confirms the dialog, and routes
 * the result to an AcceptOrderCallback.
 */
package com.belvevik.expressage;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.model.Order;
import com.belvevik.api.OrderApi;

class AcceptOrderConfirmListener implements OnClickListener {
	final AcceptOrderClickListener	parent;
	private final Order	order;

	AcceptOrderConfirmListener(AcceptOrderClickListener parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		OrderApi api = new OrderApi();
		// The numeric order id is sent as its decimal string, and a fresh OrderApi is made on each
		// click.
		api.acceptOrder(parent.owner.activity, String.valueOf(order.getId()), new AcceptOrderCallback(this));
	}
}
