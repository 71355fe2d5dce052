/*
 * Sends the take-order request for the bound order after the user confirms, and hands the outcome
 * to TakeOrderCallback.
 */
package com.belvevik.expressage;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.model.Order;
import com.belvevik.api.OrderApi;

class TakeOrderConfirmListener implements OnClickListener {
    final TakeOrderClickListener parent;
    private final Order order;

    TakeOrderConfirmListener(TakeOrderClickListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        OrderApi api = new OrderApi();
        // The id goes as a decimal string along with two fixed string arguments, and a fresh
        // OrderApi is built on each click.
        api.takeOrder(parent.owner.activity, String.valueOf(order.getId()), "1", "000000",
        new TakeOrderCallback(this));
    }
}
