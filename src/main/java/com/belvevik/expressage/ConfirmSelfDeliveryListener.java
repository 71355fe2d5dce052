/*
 * Confirm button of the self-delivery dialog. It sends updateOrder for this order's id with the
 * fixed arguments "2" and "1", and SelfDeliveryCallback handles the reply. No duty check runs
 * here, because it ran before the dialog opened.
 */
package com.belvevik.expressage;

import android.view.View;

import com.belvevik.api.OrderApi;
import com.belvevik.model.Order;

class ConfirmSelfDeliveryListener implements View.OnClickListener {
    final SelfDeliveryClickListener parent;
    private final Order order;

    ConfirmSelfDeliveryListener(SelfDeliveryClickListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        (new OrderApi()).updateOrder(this.parent.owner.activity, String.valueOf(this.order.getId()), "2", "1", new SelfDeliveryCallback(this));
    }
}
