/*
 * Confirm button of the login-expired dialog that GrabAppointmentCallback opens. It starts the
 * Login activity, reaching the activity through the callback, its click listener and that
 * listener's adapter.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class GrabAppointmentLoginListener implements View.OnClickListener {
    final GrabAppointmentCallback parent;

    GrabAppointmentLoginListener(GrabAppointmentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.owner.activity.startActivity(new Intent(this.parent.parent.owner.activity, Login.class));
    }
}
