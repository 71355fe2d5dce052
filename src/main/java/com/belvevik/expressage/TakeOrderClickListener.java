/*
 * Guards the take action on an order row. A toast refuses it while onlineStatus is "0" or
 * countdownFlag is 1. Otherwise a confirmation dialog asks whether to take the item, with
 * TakeOrderConfirmListener on confirm and DismissDialogListener on cancel.
 */
package com.belvevik.expressage;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

class TakeOrderClickListener implements OnClickListener {
	final ExpressageAdapter owner;
	private final Order	order;

	TakeOrderClickListener(ExpressageAdapter expressageAdapter, Order order) {
		owner = expressageAdapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// The online check comes first, so when both conditions hold only its toast appears;
		// onlineStatus must be non-null.
		if (HumminbirdApp.onlineStatus.equals("0")) {
			CustomToast.makeText(owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT).show();
		} else {
			if (HumminbirdApp.countdownFlag==1) {
				// 通知司机倒计时中
				CustomToast.makeText(owner.activity, "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT).show();
			} else {
				ConfirmDialog dialog = new ConfirmDialog(owner.activity,
						"系统提示", "您确定要取走该件吗？");
				// Passing this lets the confirm listener and its callback reach owner.activity
				// later.
				dialog.setConfirmListener(new TakeOrderConfirmListener(this, order));
				dialog.setCancelListener(new DismissDialogListener(this, dialog));
				dialog.show();
			}
		}

	}
}
