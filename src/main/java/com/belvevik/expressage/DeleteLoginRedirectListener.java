/*
 * Opens the Login activity when the re-login dialog raised by a delete request is confirmed.
 */
package com.belvevik.expressage;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.activity.user.Login;

class DeleteLoginRedirectListener implements OnClickListener {
	final DeleteOrderCallback	parent;

	DeleteLoginRedirectListener(DeleteOrderCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Reaches the history adapter's activity through callback, then click listener, and uses
		// it as both launcher and Intent context.
		parent.parent.adapter.activity.startActivity(new Intent(parent.parent.adapter.activity,
				Login.class));
	}
}
