/*
 * Click handler that cancels the owning tab fragment's countdown timer if one exists. It then
 * sends an operate-order request with arguments "2" and "0" for the order at the holder's
 * position, and ExpressageOperateCallback handles the result.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.api.OrderApi;

class ExpressageClickListener implements View.OnClickListener {
    final ExpressageTabFragment.OrderCountDownTimer holder;

    ExpressageClickListener(final ExpressageTabFragment.OrderCountDownTimer holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.tabFragment.countDownTimer != null) {
            this.holder.tabFragment.countDownTimer.cancel();
        }

        String id = String.valueOf(this.holder.tabFragment.orders
                .get(this.holder.position).getId());
        OrderApi orderApi = new OrderApi();
        orderApi.operateOrder(this.holder.tabFragment.getActivity(),
                String.valueOf(id), "2", "0",
                new ExpressageOperateCallback(this));
    }
}
