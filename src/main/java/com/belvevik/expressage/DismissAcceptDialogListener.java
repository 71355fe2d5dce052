/*
 * Cancel-button handler for the accept-order confirmation dialog; it only dismisses the dialog it
 * was given and sends no request.
 */
package com.belvevik.expressage;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.widget.ConfirmDialog;

class DismissAcceptDialogListener implements OnClickListener {
	final AcceptOrderClickListener	parent;
	private final ConfirmDialog	dialog;

	DismissAcceptDialogListener(AcceptOrderClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
