/*
 * Positive button of SelfDeliveryCallback's session-expired dialog. It reaches the fragment
 * through the confirm listener, the click listener and the countdown timer, then starts Login
 * without finishing the current activity.
 */
package com.belvevik.expressage2;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class ReloginClickListener implements View.OnClickListener {
    final SelfDeliveryCallback callback;

    ReloginClickListener(SelfDeliveryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(callback.confirmListener.clickListener.countDownTimer.tabFragment.getActivity(), Login.class);
        callback.confirmListener.clickListener.countDownTimer.tabFragment.getActivity().startActivity(intent);
    }
}
