/*
 * Self-delivery button for one order. On duty, it sends nothing itself and opens a confirmation
 * dialog instead. Confirm passes the order to ConfirmSelfDeliveryListener, which sends
 * updateOrder. Cancel passes the dialog to DismissSelfDeliveryDialogListener, which only closes
 * it. Off duty, it shows the toast.
 */
package com.belvevik.expressage;

import android.view.View;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

class SelfDeliveryClickListener implements View.OnClickListener {
    final ExpressageAdapter owner;
    private final Order order;

    SelfDeliveryClickListener(ExpressageAdapter owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Any onlineStatus other than "0" lets the dialog open. Unlike taking an order, a running
        // countdown does not block self-delivery.
        if(HumminbirdApp.onlineStatus.equals("0")) {
            CustomToast.makeText(this.owner.activity, "亲，上班后才可以操作哦 !", Toast.LENGTH_SHORT).show();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this.owner.activity, "系统提示", "选择‘自送’后，将由您进行派送，确定要自送么？");
            dialog.setConfirmListener(new ConfirmSelfDeliveryListener(this, this.order));
            // The cancel listener is given this dialog instance because it must dismiss that same
            // dialog.
            dialog.setCancelListener(new DismissSelfDeliveryDialogListener(this, dialog));
            dialog.show();
        }

    }
}
