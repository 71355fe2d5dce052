/*
 * Handles the receive button on an order row. It applies the same on-duty and countdown checks as
 * the accept and take listeners. Unlike them, it sends the request immediately with no
 * confirmation dialog.
 */
package com.belvevik.expressage;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.CustomToast;
import com.belvevik.api.OrderApi;

class ReceiveOrderClickListener implements OnClickListener {
	final ExpressageAdapter owner;
	private final Order	order;

	ReceiveOrderClickListener(ExpressageAdapter owner, Order order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// onlineStatus must be non-null here; this check takes priority over the countdown check
		// below.
		if (HumminbirdApp.onlineStatus.equals("0")) {
			CustomToast.makeText(owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT)
					.show();
		} else {
			if (HumminbirdApp.countdownFlag==1) {
                // 通知司机倒计时中
				CustomToast.makeText(owner.activity, "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT)
						.show();
			} else {
				OrderApi api = new OrderApi();
				// Besides the id as a decimal string, two fixed string arguments are passed, and
				// results go to ReceiveOrderCallback.
				api.receiveOrder(owner.activity, String.valueOf(order.getId()), "2", "0",
						new ReceiveOrderCallback(this));
			}
		}
	}
}
