/*
 * Receives the result of the operate-order request sent by ExpressageClickListener. On success it
 * posts OnExpressageOperateEvent on the default EventBus, and on an error it shows the message as
 * a short toast. On an expired session it opens a confirm dialog whose confirm button leads to the
 * Login screen through LoginRedirectListener.
 */
package com.belvevik.expressage2;

import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.callback.ApiCallback;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

/**
 * Handles the operate-order result. Every outcome resets HumminbirdApp.countdownFlag to 0.
 */
class ExpressageOperateCallback implements ApiCallback {
    final ExpressageClickListener parent;

    ExpressageOperateCallback(final ExpressageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        HumminbirdApp.countdownFlag = 0;
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onError(String errorMsg) {
        HumminbirdApp.countdownFlag = 0;
        CustomToast
                .makeText(this.parent.holder.tabFragment.getActivity(), errorMsg,
                        Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSessionExpired() {
        HumminbirdApp.countdownFlag = 0;
        ConfirmDialog dialog = new ConfirmDialog(
                this.parent.holder.tabFragment.getActivity(), "系统提示",
                "登录信息异常，请重新登录");
        // Only a confirm listener is attached, so nothing here sets an action for cancelling this
        // dialog.
        dialog.setConfirmListener(new LoginRedirectListener(this));
        dialog.show();
    }
}
