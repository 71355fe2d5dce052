/*
 * Runs when self delivery is confirmed. It cancels the running countdown, so its onFinish does not
 * send the driver notice. It then updates the order at the timer's list position with "2" and "1",
 * and the reply goes to SelfDeliveryCallback.
 */
package com.belvevik.expressage2;

import android.view.View;

class SelfDeliveryConfirmListener implements View.OnClickListener {
    final SelfDeliveryClickListener clickListener;

    SelfDeliveryConfirmListener(SelfDeliveryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if(clickListener.countDownTimer.tabFragment.countDownTimer != null) {
            clickListener.countDownTimer.tabFragment.countDownTimer.cancel();
        }
        String orderId = String.valueOf(clickListener.countDownTimer.tabFragment.orders.get(clickListener.countDownTimer.position).getId());
        clickListener.countDownTimer.tabFragment.orderService.updateOrder(clickListener.countDownTimer.tabFragment.getActivity(), String.valueOf(orderId), "2", "1", new SelfDeliveryCallback(this));
    }
}
