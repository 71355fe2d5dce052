/*
 * Take button for an ordinary order. It sends acceptOrder with the order's id only when the
 * courier is on duty and countdownFlag is not 1. Otherwise it shows a toast and sends nothing. The
 * reply goes to GrabOrderCallback, which also receives the order so it can mark it on failure.
 */
package com.belvevik.expressage;

import android.view.View;
import android.widget.Toast;

import com.belvevik.api.OrderApi;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.CustomToast;

class GrabOrderClickListener implements View.OnClickListener {
    final ExpressageAdapter owner;
    private final Order order;

    GrabOrderClickListener(ExpressageAdapter owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // The off-duty check runs first, so an off-duty courier sees that message even while
        // countdownFlag is 1.
        if(HumminbirdApp.onlineStatus.equals("0")) {
            CustomToast.makeText(this.owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT).show();
        } else if(HumminbirdApp.countdownFlag == 1) {
            CustomToast.makeText(this.owner.activity, "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT).show();
        } else {
            (new OrderApi()).acceptOrder(this.owner.activity, String.valueOf(this.order.getId()), new GrabOrderCallback(this, this.order));
        }

    }
}
