/*
 * Take button for an appointment order. It checks duty status first and then the countdown flag,
 * and only when both pass does it send the request. The reply goes to GrabAppointmentCallback,
 * which gets no order, so a failure leaves the row untouched.
 */
package com.belvevik.expressage;

import android.view.View;
import android.widget.Toast;

import com.belvevik.api.OrderApi;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.CustomToast;

/**
 * Sends the same acceptOrder request as GrabOrderClickListener. Only the callback differs.
 */
class GrabAppointmentClickListener implements View.OnClickListener {
    final ExpressageAdapter owner;
    private final Order order;

    GrabAppointmentClickListener(ExpressageAdapter owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if(HumminbirdApp.onlineStatus.equals("0")) {
            CustomToast.makeText(this.owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT).show();
        } else if(HumminbirdApp.countdownFlag == 1) {
            // Reached only when the courier is on duty. While countdownFlag is 1 nothing is sent,
            // and SelfDeliveryCallback sets it back to 0 on every outcome.
            CustomToast.makeText(this.owner.activity, "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT).show();
        } else {
            (new OrderApi()).acceptOrder(this.owner.activity, String.valueOf(this.order.getId()), new GrabAppointmentCallback(this));
        }

    }
}
