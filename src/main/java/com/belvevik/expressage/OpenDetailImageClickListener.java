/*
 * Opens ExpressageDetail for a history row's order when its image is tapped. It builds the same
 * Intent as the route-tap listener: the order under "detail", "isDel" true and
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.activity.expressage.ExpressageDetail;
import com.belvevik.model.Order;

class OpenDetailImageClickListener implements OnClickListener {
	final OrderHistoryAdapter	adapter;
	private final Order	order;

	OpenDetailImageClickListener(OrderHistoryAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ExpressageDetail.class);
		Bundle bundle = new Bundle();
		// putExtras merges the bundle's entries into the Intent next to "isDel", so the detail
		// screen reads both from one extras set.
		bundle.putSerializable("detail", order);
		intent.putExtra("isDel", true);
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

}
