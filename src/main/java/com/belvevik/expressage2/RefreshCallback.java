/*
 * Reloads the order list after a bar code submission, whether it succeeds or fails; a failure also
 * shows the error text as a toast. A session expiry instead shows a dialog that uses
 * RefreshLoginListener and RefreshDismissListener.
 */
package com.belvevik.expressage2;

import android.widget.Toast;

import com.belvevik.net.ApiCallback;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

class RefreshCallback implements ApiCallback {
    final ExpressageTabFragment tabFragment;

    RefreshCallback(ExpressageTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onSuccess(Object result) {
        tabFragment.refreshOrders();
    }

    @Override
    public void onFailure(String error) {
        // The reload starts before the toast; while a countdown is running, refreshOrders shows
        // its own notice instead.
        tabFragment.refreshOrders();
        CustomToast mToast = CustomToast.makeText(tabFragment.getActivity(), error, Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Override
    public void onSessionExpired() {
        final ConfirmDialog dialog = new ConfirmDialog(tabFragment.getActivity(), "系统提示", "登录信息异常，请重新登录");
        dialog.setPositiveListener(new RefreshLoginListener(this));
        dialog.setNegativeListener(new RefreshDismissListener(this, dialog));
        dialog.show();
    }
}
