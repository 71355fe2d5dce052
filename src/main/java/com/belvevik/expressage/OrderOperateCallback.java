/*
 * Receives the outcome of the delete request started by DeleteOrderListener and updates the screen
 * through that listener's adapter.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.model.Order;
import com.belvevik.net.ApiCallback;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

class OrderOperateCallback implements ApiCallback {
    final DeleteOrderListener parent;
    private final Order order;

    OrderOperateCallback(DeleteOrderListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    public void onSuccess(Object data) {
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    /**
     * On failure the order is marked "-1" in memory and the list is redrawn, so its row shows the
     * failure icon; then the error text is shown as a toast.
     */
    public void onError(String error) {
        order.setStatus("-1");
        parent.adapter.notifyDataSetChanged();

        CustomToast.makeText(parent.adapter.activity, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * An expired login shows a confirm dialog, and confirming it starts the login screen.
     */
    public void onAuthExpired() {
        ConfirmDialog confirmDialog = new ConfirmDialog(
                parent.adapter.activity, "系统提示", "登录信息异常，请重新登录");
        confirmDialog.setOnConfirmListener(new ReloginDialogListener(this));
        confirmDialog.show();
    }
}
