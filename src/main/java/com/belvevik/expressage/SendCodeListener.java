/*
 * Confirm action of the receipt-code dialog. It sends the order id and the code held in
 * InputDialog's static inputCode to OrderApi.confirmReceipt, and VerifyCodeCallback handles the
 * reply.
 */
package com.belvevik.expressage;

import android.view.View;

import com.belvevik.api.OrderApi;
import com.belvevik.model.Order;
import com.belvevik.widget.InputDialog;

class SendCodeListener implements View.OnClickListener {
    final VerifyCodeDialogListener parent;
    private final Order order;

    SendCodeListener(VerifyCodeDialogListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    public void onClick(View v) {
        OrderApi orderApi = new OrderApi();

        orderApi.confirmReceipt(parent.adapter.activity, String.valueOf(order.getId()),
                InputDialog.inputCode,
                new VerifyCodeCallback(this));
    }
}
