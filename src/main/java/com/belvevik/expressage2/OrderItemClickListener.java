/*
 * Opens the order detail screen for a tapped row, after recordOpenedOrder has noted the order as
 * opened today.
 */
package com.belvevik.expressage2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvevik.activity.expressage.ExpressageDetail;
import com.belvevik.model.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final ExpressageTabFragment tabFragment;

    OrderItemClickListener(ExpressageTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes tabFragment.orders directly, so taps before a load or on an
        // empty list do nothing.
        if ((tabFragment.orders == null) || (tabFragment.orders.size() == 0)) return;
        Order order = tabFragment.orders.get(position);
        // A status "0" order without delivery info cannot be opened; null, the text "null" and the
        // empty string all count as missing.
        if (order.getStatus().equals("0") && (order.getDeliveryInfo() == null || order.getDeliveryInfo().equals("null") || order.getDeliveryInfo().equals(""))) return;
        tabFragment.recordOpenedOrder(String.valueOf(order.getId()));
        Intent intent = new Intent(tabFragment.getActivity(), ExpressageDetail.class);

        //获取要跳转的界面
        Bundle bundle = new Bundle();
        // The detail screen gets the whole Order serialized under "detail", with isDel set to
        // false.
        bundle.putSerializable("detail", order);
        intent.putExtra("isDel", false);
        intent.putExtras(bundle);
        tabFragment.getActivity().startActivity(intent);
    }
}
