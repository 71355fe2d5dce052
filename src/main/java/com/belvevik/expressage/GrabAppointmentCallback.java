package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.callback.ApiCallback;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class GrabAppointmentCallback implements ApiCallback {
    final GrabAppointmentClickListener parent;

    GrabAppointmentCallback(GrabAppointmentClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        if(HumminbirdApp.soundEnabled) {
            this.parent.owner.successTonePlayer.play("1", "0");
        }

        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onFailure(String message) {
        // On failure the failure tone plays and the message is shown. The order and list stay as
        // they are, unlike in GrabOrderCallback.
        if(HumminbirdApp.soundEnabled) {
            this.parent.owner.failureTonePlayer.play("1", "0");
        }

        CustomToast.makeText(this.parent.owner.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginExpired() {
        // countdownFlag is never reset in this callback, whatever the outcome.
        ConfirmDialog dialog = new ConfirmDialog(this.parent.owner.activity, "系统提示", "登录信息异常，请重新登录");
        dialog.setConfirmListener(new GrabAppointmentLoginListener(this));
        dialog.show();
    }
}
