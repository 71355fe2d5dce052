/*
 * Confirm button of the login-expired dialog from SelfDeliveryCallback. It starts Login, reaching
 * the activity through the callback, the confirm listener, the click listener and finally its
 * adapter.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class SelfDeliveryLoginListener implements View.OnClickListener {
    final SelfDeliveryCallback parent;

    SelfDeliveryLoginListener(SelfDeliveryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.parent.owner.activity.startActivity(new Intent(this.parent.parent.parent.owner.activity, Login.class));
    }
}
