/*
 * Confirm-button handler for the session-expired dialog. It walks back through the callback, the
 * click listener and the timer holder to the tab fragment's activity, then starts the Login
 * screen.
 */
package com.belvevik.expressage2;

import android.content.Intent;
import android.view.View;

import com.belvevik.activity.user.Login;

class LoginRedirectListener implements View.OnClickListener {
    final ExpressageOperateCallback parent;

    LoginRedirectListener(final ExpressageOperateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.holder.tabFragment.getActivity().startActivity(new Intent(
                this.parent.parent.holder.tabFragment.getActivity(), Login.class));
    }
}
