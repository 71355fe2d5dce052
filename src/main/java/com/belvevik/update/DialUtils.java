/*
 * Opens the dialer with the fixed service number filled in; ACTION_DIAL shows the number and does
 * not place the call.
 */
package com.belvevik.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打客服电话
 */
public class DialUtils {
    public static final String SERVICE_PHONE = "4000000000";

    public static void dial(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
        // NEW_TASK lets a context that is not an activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
