/*
 * Handles the server reply to choosing self delivery. Every outcome first resets
 * HumminbirdApp.countdownFlag to 0, which allows refreshOrders and a new countdown to run again.
 * Success posts OnExpressageOperateEvent so ExpressageTabFragment reloads; failure shows the error
 * in a toast.
 */
package com.belvevik.expressage2;

import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.net.ApiCallback;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class SelfDeliveryCallback implements ApiCallback {
    final SelfDeliveryConfirmListener confirmListener;

    SelfDeliveryCallback(SelfDeliveryConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(Object result) {
        HumminbirdApp.countdownFlag = 0;
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onFailure(String error) {
        HumminbirdApp.countdownFlag = 0;
        CustomToast mToast = CustomToast.makeText(confirmListener.clickListener.countDownTimer.tabFragment.getActivity(), error, Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Override
    public void onSessionExpired() {
        HumminbirdApp.countdownFlag = 0;
        // Only a positive listener, ReloginClickListener, is set on this dialog; no negative
        // listener is given.
        final ConfirmDialog dialog = new ConfirmDialog(confirmListener.clickListener.countDownTimer.tabFragment.getActivity(), "系统提示", "登录信息异常，请重新登录");
        dialog.setPositiveListener(new ReloginClickListener(this));
        dialog.show();
    }
}
