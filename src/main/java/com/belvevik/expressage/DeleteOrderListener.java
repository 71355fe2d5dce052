/*
 * Handles the delete button on an order row. After checking two app-wide flags, it asks OrderApi
 * to delete the order by id. OrderOperateCallback then reports the outcome through the adapter
 * that built the row.
 */
package com.belvevik.expressage;

import android.view.View;
import android.widget.Toast;

import com.belvevik.api.OrderApi;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.widget.CustomToast;

class DeleteOrderListener implements View.OnClickListener {
    final ExpressageAdapter adapter;
    private final Order order;

    DeleteOrderListener(ExpressageAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View v) {
        // onlineStatus "0" blocks every action and is checked before the countdown.
        if(HumminbirdApp.onlineStatus.equals("0")){
            CustomToast.makeText(adapter.activity,
                    "亲，上班后才可以操作哦 !",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // While countdownFlag is 1 no request is sent and only a toast is shown.
        if(HumminbirdApp.countdownFlag == 1)
        {
            CustomToast.makeText(adapter.activity,
                    "通知司机倒计时中，请稍侯操作!",
                    Toast.LENGTH_SHORT).show();
        }
        else{
            OrderApi orderApi = new OrderApi();
            // The id is sent as a decimal string, and the callback keeps this listener so it can
            // reach the adapter and its activity.
            orderApi.deleteOrder(adapter.activity, String.valueOf(order.getId()), new OrderOperateCallback(this, order));
        }
    }
}
