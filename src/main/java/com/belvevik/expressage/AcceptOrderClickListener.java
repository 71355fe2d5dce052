/*
 * Guards the accept action on an order row. It refuses with a toast while the global onlineStatus
 * is "0" or while countdownFlag is 1. Otherwise it asks for confirmation in a dialog whose confirm
 * button sends the request and whose cancel button only closes the dialog.
 */
package com.belvevik.expressage;

import android.view.View;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

class AcceptOrderClickListener implements View.OnClickListener {
	final ExpressageAdapter owner;
	private final Order	order;

	AcceptOrderClickListener(ExpressageAdapter owner, Order order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// onlineStatus must be non-null because equals is called on it; the countdown check runs
		// only when this test fails, so with both conditions set only the first toast appears.
		if (HumminbirdApp.onlineStatus.equals("0")) {
			CustomToast.makeText(owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT).show();
		} else {
			if (HumminbirdApp.countdownFlag==1) {
				CustomToast.makeText(owner.activity, "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT).show();
			} else {
				ConfirmDialog dialog = new ConfirmDialog(owner.activity,
						"系统提示", "确定要接件么？");
				// The confirm listener keeps this listener so that the later callback can reach
				// owner.activity through it.
				dialog.setConfirmListener(new AcceptOrderConfirmListener(this, order));
				dialog.setCancelListener(new DismissAcceptDialogListener(this, dialog));
				dialog.show();
			}
		}
	}
}
