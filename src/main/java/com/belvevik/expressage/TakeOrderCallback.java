/*
 * Processes the reply to a take-order request. Success posts an OnExpressageOperateEvent, and
 * failure shows the message in a short toast. An expired session opens a dialog whose confirm
 * button leads to Login.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.net.ApiCallback;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class TakeOrderCallback implements ApiCallback {
    final TakeOrderConfirmListener parent;

    TakeOrderCallback(TakeOrderConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object obj) {
        // 发送事件
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onFailure(String msg) {
        // Two hops (confirm listener, then click listener) reach the adapter whose activity hosts
        // the toast.
        CustomToast.makeText(parent.parent.owner.activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthExpired() {
        ConfirmDialog dialog = new ConfirmDialog(
        parent.parent.owner.activity, "系统提示", "登录信息异常，请重新登录");
        dialog.setConfirmListener(new LoginRedirectListener(this));
        dialog.show();
    }
}
