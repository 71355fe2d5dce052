/*
 * Confirm button of the login-expired dialog from GrabOrderCallback. It starts the Login activity
 * from the adapter's activity, reached through parent.parent.owner.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class GrabOrderLoginListener implements View.OnClickListener {
    final GrabOrderCallback parent;

    GrabOrderLoginListener(GrabOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.owner.activity.startActivity(new Intent(this.parent.parent.owner.activity, Login.class));
    }
}
