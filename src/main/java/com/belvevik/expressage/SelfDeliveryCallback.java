/*
 * Handles the reply to the self-delivery updateOrder request. Success posts
 * OnExpressageOperateEvent on the default EventBus, and failure shows the server message. An
 * expired login opens a dialog that leads to Login. Unlike the take callbacks, it plays no tones.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.callback.ApiCallback;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class SelfDeliveryCallback implements ApiCallback {
    final ConfirmSelfDeliveryListener parent;

    SelfDeliveryCallback(ConfirmSelfDeliveryListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        // Every outcome resets countdownFlag to 0. That lifts the block the take, receive and
        // problem buttons apply while it equals 1.
        HumminbirdApp.countdownFlag = 0;
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onFailure(String message) {
        HumminbirdApp.countdownFlag = 0;
        // The activity is reached through two parents: the confirm listener, then the click
        // listener that holds the adapter.
        CustomToast.makeText(this.parent.parent.owner.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginExpired() {
        // The flag is cleared before the dialog opens, so the countdown block is already lifted
        // while the dialog is on screen.
        HumminbirdApp.countdownFlag = 0;
        ConfirmDialog dialog = new ConfirmDialog(this.parent.parent.owner.activity, "系统提示", "登录信息异常，请重新登录");
        dialog.setConfirmListener(new SelfDeliveryLoginListener(this));
        dialog.show();
    }
}
