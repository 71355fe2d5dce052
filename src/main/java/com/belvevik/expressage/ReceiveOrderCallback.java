/*
 * Handles the reply to a receive-order request: success posts an OnExpressageOperateEvent, failure
 * toasts the given message, and an expired session shows a dialog that leads to Login.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.net.ApiCallback;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class ReceiveOrderCallback implements ApiCallback {
    final ReceiveOrderClickListener parent;

    ReceiveOrderCallback(ReceiveOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object obj) {
        // The response object is ignored; any update after success happens in the event's
        // subscribers.
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onFailure(String msg) {
        CustomToast.makeText(parent.owner.activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthExpired() {
        ConfirmDialog dialog = new ConfirmDialog(parent.owner.activity, "系统提示", "登录信息异常，请重新登录");
        dialog.setConfirmListener(new ReceiveLoginRedirectListener(this));
        dialog.show();
    }
}
