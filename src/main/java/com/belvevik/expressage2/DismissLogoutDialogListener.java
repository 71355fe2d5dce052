/*
 * Cancel-button handler for the logout confirmation dialog built in MeFragment.onClick; it only
 * dismisses the dialog and leaves the stored session as it is.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.widget.ConfirmDialog;

/**
 * 取消退出系统操作对话框
 */
class DismissLogoutDialogListener implements View.OnClickListener {
    private final ConfirmDialog dialog;
    final MeFragment owner;

    DismissLogoutDialogListener(final MeFragment owner,
                                final ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
