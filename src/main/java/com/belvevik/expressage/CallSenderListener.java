/*
 * Click handler that rings the sender of one order. It mirrors CallCustomerListener, except that
 * the number comes from getSenderPhone. When the courier is on duty, it fires a call intent
 * through the activity of the owning adapter. When onlineStatus is "0", it only shows the off-duty
 * toast.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.CustomToast;

class CallSenderListener implements View.OnClickListener {
    final ExpressageAdapter owner;
    private final Order order;

    CallSenderListener(ExpressageAdapter owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Only onlineStatus gates calling. A running countdown does not block it.
        if(HumminbirdApp.onlineStatus.equals("0")) {
            CustomToast.makeText(this.owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // This is the platform's call action, which places the call directly rather than
            // opening the dialer.
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + this.order.getSenderPhone()));
            this.owner.activity.startActivity(intent);
        }

    }
}
