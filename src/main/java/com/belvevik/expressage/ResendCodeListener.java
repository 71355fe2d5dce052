/*
 * Resend action of the receipt-code dialog. It asks AppService to send a verification code to the
 * order's phone with the fixed 2, and ShowResultCallback shows the reply as a toast.
 */
package com.belvevik.expressage;

import android.view.View;

import com.belvevik.api.AppService;
import com.belvevik.model.Order;

class ResendCodeListener implements View.OnClickListener {
    final VerifyCodeDialogListener parent;
    private final Order order;

    ResendCodeListener(VerifyCodeDialogListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    public void onClick(View v) {
        AppService appService = new AppService();
        appService.sendVerifyCode(parent.adapter.activity, order.getPhone(), 2,
                new ShowResultCallback(this));
    }
}
