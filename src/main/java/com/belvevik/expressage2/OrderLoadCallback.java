/*
 * Handles the result of loading orders. It parses the response into tabFragment.orders and sets
 * HumminbirdApp.activeOrderFlag. It then builds a new ExpressageAdapter over the orders and the
 * shared positions list and stops the refresh spinner. An empty list shows the no-order view. A
 * session expiry stops the spinner and offers login through OrderLoadLoginListener or a dismiss
 * through OrderLoadDismissListener.
 */
package com.belvevik.expressage2;

import android.view.View;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.model.Order;
import com.belvevik.expressage.ExpressageAdapter;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.parser.ResponseParser;
import com.belvevik.update.AppVersionUtils;
import com.belvevik.widget.ConfirmDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class OrderLoadCallback implements ApiCallback {
    final ExpressageTabFragment tabFragment;

    OrderLoadCallback(ExpressageTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onSuccess(Object result) {
        ResponseParser parser = new ResponseParser(String.valueOf(result));
        // Only code 0 replaces orders. Any other code keeps the previous list, which is shown
        // again below, or the no-order view if that list is null or empty.
        if (parser.getCode() == 0) {
            Order order = new Order();
            // Set to an empty list first, so a JSONException leaves an empty list instead of the
            // old one.
            tabFragment.orders = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(parser.getData());
                tabFragment.orders = order.parseList(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is rebuilt even when empty, so rows from an earlier load disappear.
        if ((tabFragment.orders == null) || (tabFragment.orders.size() == 0)) {
            HumminbirdApp.activeOrderFlag = 0;
            tabFragment.noOrderView.setVisibility(View.VISIBLE);
            tabFragment.adapter = new ExpressageAdapter(tabFragment.getActivity(), tabFragment.orders, tabFragment.positions);
            tabFragment.listView.setAdapter(tabFragment.adapter);
            tabFragment.refreshLayout.setRefreshing(false);
            return;
        }
        // flag stays true only if no order is active. An order is active when its status is 1 or
        // more, or when it is status "0" with delivery info that is neither "null" nor empty. For
        // example, statuses "0" and "2" give flag false and activeOrderFlag 1.
        boolean flag = true;
        for (int i = 0; i < tabFragment.orders.size(); i++) {
            if (Integer.parseInt(tabFragment.orders.get(i).getStatus()) >= 1 || (tabFragment.orders.get(i).getStatus().equals("0") && (!tabFragment.orders.get(i).getDeliveryInfo().equals("null") && !tabFragment.orders.get(i).getDeliveryInfo().equals("")))) {
                flag = false;
                break;
            }
        }

        if (!flag) {
            HumminbirdApp.activeOrderFlag = 1;
        } else {
            HumminbirdApp.activeOrderFlag = 0;
        }
        tabFragment.noOrderView.setVisibility(View.GONE);
        tabFragment.adapter = new ExpressageAdapter(tabFragment.getActivity(), tabFragment.orders, tabFragment.positions);
        tabFragment.listView.setAdapter(tabFragment.adapter);
        tabFragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(String error) {
        // While the network is connected, a failure leaves the current list in place. Only when
        // disconnected is the list cleared and the no-order view shown.
        if (AppVersionUtils.isNetworkConnected(tabFragment.getActivity())) {
            tabFragment.refreshLayout.setRefreshing(false);
            return;
        }
        tabFragment.orders = new ArrayList<>();
        tabFragment.adapter = new ExpressageAdapter(tabFragment.getActivity(), tabFragment.orders, tabFragment.positions);
        tabFragment.listView.setAdapter(tabFragment.adapter);
        HumminbirdApp.activeOrderFlag = 0;
        tabFragment.noOrderView.setVisibility(View.VISIBLE);
        tabFragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSessionExpired() {
        // The spinner is stopped before the login dialog appears.
        tabFragment.refreshLayout.setRefreshing(false);
        final ConfirmDialog dialog = new ConfirmDialog(tabFragment.getActivity(), "系统提示", "登录信息异常，请重新登录");
        dialog.setPositiveListener(new OrderLoadLoginListener(this));
        dialog.setNegativeListener(new OrderLoadDismissListener(this, dialog));
        dialog.show();
    }
}
