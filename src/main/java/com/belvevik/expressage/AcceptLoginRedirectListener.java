/*
 * Confirm-button handler for the re-login dialog on the accept path; it opens the Login activity.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.activity.user.Login;

class AcceptLoginRedirectListener implements OnClickListener {
	final AcceptOrderCallback	parent;

	AcceptLoginRedirectListener(AcceptOrderCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Walks callback, confirm listener, click listener, then adapter to reach the activity
		// used as both launcher and Intent context.
		parent.parent.parent.owner.activity.startActivity(new Intent(
				parent.parent.parent.owner.activity, Login.class));
	}
}
