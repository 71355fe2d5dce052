package com.belvevik.expressage;

import android.view.View;

import com.belvevik.widget.ConfirmDialog;

class DismissSelfDeliveryDialogListener implements View.OnClickListener {
    final SelfDeliveryClickListener parent;
    private final ConfirmDialog dialog;

    DismissSelfDeliveryDialogListener(SelfDeliveryClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancel only closes the dialog. No request is sent and countdownFlag stays as it was.
        this.dialog.dismiss();
    }
}
