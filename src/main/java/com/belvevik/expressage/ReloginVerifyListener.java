/*
 * Confirm action of the login-expired dialog from VerifyCodeCallback. It starts Login from the
 * adapter's activity, reached through the callback, the send listener and the dialog listener.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class ReloginVerifyListener implements View.OnClickListener {
    final VerifyCodeCallback parent;

    ReloginVerifyListener(VerifyCodeCallback parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        Intent intent = new Intent(parent.parent.parent.adapter.activity, Login.class);
        parent.parent.parent.adapter.activity.startActivity(intent);
    }
}
