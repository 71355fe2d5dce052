/*
 * Negative button of RefreshCallback's session-expired dialog. It only closes the dialog, without
 * leaving the screen.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.widget.ConfirmDialog;

class RefreshDismissListener implements View.OnClickListener {
    private final ConfirmDialog dialog;
    final RefreshCallback callback;

    RefreshDismissListener(RefreshCallback callback, ConfirmDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
