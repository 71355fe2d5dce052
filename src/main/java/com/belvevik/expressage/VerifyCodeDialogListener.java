/*
 * Opens the receipt-code dialog for one order when its client-confirm button is tapped. It wires
 * the dialog's confirm and resend actions to listeners that share this listener's adapter.
 */
package com.belvevik.expressage;

import android.view.View;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.CustomToast;
import com.belvevik.widget.InputDialog;

class VerifyCodeDialogListener implements View.OnClickListener {
    final ExpressageAdapter adapter;
    private final Order order;

    VerifyCodeDialogListener(ExpressageAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View v) {
        // Uses the same gates as DeleteOrderListener: onlineStatus "0" stops with a toast, and
        // countdownFlag 1 also blocks with a toast; only otherwise is the dialog shown.
        if(HumminbirdApp.onlineStatus.equals("0")){
            CustomToast.makeText(adapter.activity,
                    "亲，上班后才可以操作哦 !",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if(HumminbirdApp.countdownFlag == 1)
        {
            CustomToast.makeText(adapter.activity,
                    "通知司机倒计时中，请稍侯操作!",
                    Toast.LENGTH_SHORT).show();
        }
        else {
            InputDialog inputDialog = new InputDialog(adapter.activity,
                    "请输入收件验证码");
            // Both listeners hold this order, so confirm and resend act on the row's order.
            inputDialog.setOnConfirmListener(new SendCodeListener(this, order));
            inputDialog.setOnResendListener(new ResendCodeListener(this, order));
            inputDialog.show();
        }
    }
}
