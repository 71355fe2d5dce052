/*
 * Shows the reply to a code resend as a toast on the adapter's activity.
 */
package com.belvevik.expressage;

import android.widget.Toast;

import com.belvevik.net.ApiCallback;
import com.belvevik.net.response.ApiResponse;
import com.belvevik.widget.CustomToast;

class ShowResultCallback implements ApiCallback {
    final ResendCodeListener parent;

    ShowResultCallback(ResendCodeListener parent) {
        this.parent = parent;
    }

    public void onSuccess(Object data) {
        // The success data is turned into text and parsed as an ApiResponse, and the toast shows
        // its message.
        ApiResponse response = new ApiResponse(String.valueOf(data));
        CustomToast.makeText(parent.parent.adapter.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void onError(String error) {
        CustomToast.makeText(parent.parent.adapter.activity, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * An expired login gets no dialog here.
     */
    public void onAuthExpired() {

    }
}
