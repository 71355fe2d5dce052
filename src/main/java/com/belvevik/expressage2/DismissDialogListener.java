/*
 * Click handler that only dismisses the ConfirmDialog it was built with; onClick does not use the
 * stored host reference.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.widget.ConfirmDialog;

/**
 * 关闭操作对话框
 */
class DismissDialogListener implements View.OnClickListener {
    private final ConfirmDialog dialog;
    final SelfDeliveryClickListener host;

    DismissDialogListener(final SelfDeliveryClickListener host,
                          final ConfirmDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
