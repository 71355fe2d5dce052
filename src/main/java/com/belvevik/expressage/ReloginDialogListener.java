/*
 * Confirm action of the login-expired dialog from OrderOperateCallback. It starts Login from the
 * adapter's activity, reached through the callback and the delete listener.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class ReloginDialogListener implements View.OnClickListener {
    final OrderOperateCallback parent;

    ReloginDialogListener(OrderOperateCallback parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        Intent intent = new Intent(parent.parent.adapter.activity, Login.class);
        parent.parent.adapter.activity.startActivity(intent);
    }
}
