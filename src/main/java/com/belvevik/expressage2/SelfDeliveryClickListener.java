/*
 * Set on a row's self-delivery button at every countdown tick. It asks for confirmation before
 * anything is sent: confirming goes to SelfDeliveryConfirmListener, cancelling to
 * DismissDialogListener.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.widget.ConfirmDialog;

class SelfDeliveryClickListener implements View.OnClickListener {
    final ExpressageTabFragment.OrderCountDownTimer countDownTimer;

    SelfDeliveryClickListener(ExpressageTabFragment.OrderCountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void onClick(View v) {
        final ConfirmDialog dialog = new ConfirmDialog(countDownTimer.tabFragment.getActivity(), "系统提示", "选择‘自送’后，需要由您本人亲自运送，确定要自送么？");
        dialog.setPositiveListener(new SelfDeliveryConfirmListener(this));
        dialog.setNegativeListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }
}
