/*
 * Problem button for one order. When the courier is on duty and countdownFlag is not 1, it opens
 * the ProblemExpressage screen. Otherwise it shows the matching toast, and the off-duty check
 * comes first.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belvevik.activity.expressage.ProblemExpressage;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.CustomToast;

class ProblemOrderClickListener implements View.OnClickListener {
    final ExpressageAdapter owner;
    private final Order order;

    ProblemOrderClickListener(ExpressageAdapter owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if (HumminbirdApp.onlineStatus.equals("0")) {
            CustomToast.makeText(this.owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT).show();
        } else if (HumminbirdApp.countdownFlag == 1) {
            CustomToast.makeText(this.owner.activity, "通知司机倒计时中，请稍侯操作!", Toast.LENGTH_SHORT).show();
        } else {
            // The id goes in as a String extra under "orderId", so the receiving screen must read
            // it with getStringExtra.
            this.owner.activity.startActivity((new Intent(this.owner.activity, ProblemExpressage.class)).putExtra("orderId", String.valueOf(this.order.getId())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }
}
