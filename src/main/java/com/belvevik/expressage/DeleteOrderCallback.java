/*
 * Handles the reply to a delete-order request from the history list. On success it shows the
 * server message and broadcasts an OnOrderDelEvent. Failures are toasted, and an expired session
 * offers a re-login dialog.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.eventbus.OnOrderDelEvent;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.response.ApiResponse;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class DeleteOrderCallback implements ApiCallback {
	final DeleteOrderClickListener	parent;

	DeleteOrderCallback(DeleteOrderClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object obj) {
		// The raw reply is turned into a string and parsed by ApiResponse. Only code 0 counts as
		// success; any other code produces neither a toast nor an event.
		ApiResponse response = new ApiResponse(String.valueOf(obj));
		if (response.getCode() == 0) {
			CustomToast.makeText(parent.adapter.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			EventBus.getDefault().post(new OnOrderDelEvent());
		}
	}

	@Override
	public void onFailure(String msg) {
		CustomToast.makeText(parent.adapter.activity, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAuthExpired() {
		// Confirming this dialog goes to Login via DeleteLoginRedirectListener.
		ConfirmDialog dialog = new ConfirmDialog(parent.adapter.activity, "系统提示", "登录信息异常，请重新登录");
		dialog.setConfirmListener(new DeleteLoginRedirectListener(this));
		dialog.show();
	}
}
