/*
 * Cancel-button handler for the take-order confirmation dialog; it dismisses that dialog and sends
 * no request for the order.
 */
package com.belvevik.expressage;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvevik.widget.ConfirmDialog;

class DismissDialogListener implements OnClickListener {
	final TakeOrderClickListener parent;
	private final ConfirmDialog	dialog;

	DismissDialogListener(TakeOrderClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
