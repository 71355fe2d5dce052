/*
 * Negative button of the offline dialog shown by onCreateView for a verified user. It only closes
 * the dialog, so no orders load until a pull to refresh.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.widget.ConfirmDialog;

class TabDialogDismissListener implements View.OnClickListener {
    private final ConfirmDialog dialog;
    final ExpressageTabFragment tabFragment;

    TabDialogDismissListener(ExpressageTabFragment tabFragment, ConfirmDialog dialog) {
        this.tabFragment = tabFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
