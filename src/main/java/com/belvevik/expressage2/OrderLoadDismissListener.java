/*
 * Negative button of OrderLoadCallback's session-expired dialog. It only closes the dialog and
 * leaves the user on the current screen.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.widget.ConfirmDialog;

class OrderLoadDismissListener implements View.OnClickListener {
    private final ConfirmDialog dialog;
    final OrderLoadCallback callback;

    OrderLoadDismissListener(OrderLoadCallback callback, ConfirmDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
