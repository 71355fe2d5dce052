/*
 * Handles the reply to the acceptOrder request sent by GrabOrderClickListener. On success it plays
 * the success tone if sound is enabled and posts OnExpressageOperateEvent on the default EventBus.
 * On failure it plays the failure tone if enabled, marks this order's status "-1", redraws the
 * adapter and shows the server message. When the login has expired, it opens a dialog whose
 * confirm button leads to Login.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.callback.ApiCallback;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.model.Order;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class GrabOrderCallback implements ApiCallback {
    final GrabOrderClickListener parent;
    /**
     * The order is kept only so that a failure can change that row in place.
     */
    private final Order order;

    GrabOrderCallback(GrabOrderClickListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    @Override
    public void onSuccess(Object result) {
        // Sounds play only when soundEnabled is set. successTonePlayer plays on success and
        // failureTonePlayer on failure.
        if(HumminbirdApp.soundEnabled) {
            this.parent.owner.successTonePlayer.play("1", "0");
        }

        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onFailure(String message) {
        if(HumminbirdApp.soundEnabled) {
            this.parent.owner.failureTonePlayer.play("1", "0");
        }

        // The status is set on the Order held here before notifyDataSetChanged, so the redraw sees
        // the new value.
        this.order.setStatus("-1");
        this.parent.owner.notifyDataSetChanged();
        CustomToast.makeText(this.parent.owner.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginExpired() {
        // countdownFlag is left unchanged here, unlike in the self-delivery callback.
        ConfirmDialog dialog = new ConfirmDialog(this.parent.owner.activity, "系统提示", "登录信息异常，请重新登录");
        dialog.setConfirmListener(new GrabOrderLoginListener(this));
        dialog.show();
    }
}
