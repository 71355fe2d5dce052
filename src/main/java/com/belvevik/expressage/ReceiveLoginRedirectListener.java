/*
 * Starts the Login activity when the re-login dialog raised by a receive-order request is
 * confirmed.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.activity.user.Login;

class ReceiveLoginRedirectListener implements OnClickListener {
    final ReceiveOrderCallback parent;

    ReceiveLoginRedirectListener(ReceiveOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Two parent hops (callback, then click listener) reach the adapter's activity, because no
        // confirmation dialog sits on the receive path.
        parent.parent.owner.activity.startActivity(new Intent(parent.parent.owner.activity,
        Login.class));
    }
}
