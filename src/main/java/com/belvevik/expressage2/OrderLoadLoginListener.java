/*
 * Positive button of OrderLoadCallback's session-expired dialog. It starts Login and finishes the
 * hosting activity, so back does not return to the order list.
 */
package com.belvevik.expressage2;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class OrderLoadLoginListener implements View.OnClickListener {
    final OrderLoadCallback callback;

    OrderLoadLoginListener(OrderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(callback.tabFragment.getActivity(), Login.class);
        callback.tabFragment.startActivity(intent);
        callback.tabFragment.getActivity().finish();
    }
}
