/*
 * Opens ExpressageDetail for a history row's order when its route text is tapped. The order
 * travels as a Serializable under "detail", with the boolean extra "isDel" set to true, in an
 * Intent flagged FLAG_ACTIVITY_NEW_TASK.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.activity.expressage.ExpressageDetail;
import com.belvevik.model.Order;

class OpenDetailClickListener implements OnClickListener {
	final OrderHistoryAdapter	adapter;
	private final Order	order;

	OpenDetailClickListener(OrderHistoryAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ExpressageDetail.class);
		Bundle bundle = new Bundle();
		// putSerializable requires Order to implement Serializable.
		bundle.putSerializable("detail", order);
		intent.putExtra("isDel", true);
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

}
