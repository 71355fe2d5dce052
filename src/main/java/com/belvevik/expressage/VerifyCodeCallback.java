/*
 * Handles the reply to a receipt-code confirmation. Success posts OnExpressageOperateEvent, errors
 * are shown as a toast, and an expired login opens a dialog that leads to Login.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.net.ApiCallback;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class VerifyCodeCallback implements ApiCallback {
    final SendCodeListener parent;

    VerifyCodeCallback(SendCodeListener parent) {
        this.parent = parent;
    }

    public void onSuccess(Object data) {
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    /**
     * Unlike a failed delete, a failed confirmation leaves the order's status as it was.
     */
    public void onError(String error) {
        CustomToast.makeText(parent.parent.adapter.activity, error, Toast.LENGTH_SHORT).show();
    }

    public void onAuthExpired() {
        ConfirmDialog confirmDialog = new ConfirmDialog(
                parent.parent.adapter.activity, "系统提示", "登录信息异常，请重新登录");
        confirmDialog.setOnConfirmListener(new ReloginVerifyListener(this));
        confirmDialog.show();
    }
}
