// Stand-in for Tencent XG push's XGPushManager (the push service is not rebuilt here): register and
// unregister keep the account locally and answer at once through the callback.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context, String account) {
        registerPush(context, account, null);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        context.getSharedPreferences("xgpush", Context.MODE_PRIVATE).edit().putString("account", account).apply();
        if (callback != null) callback.onSuccess(account, 0);
    }

    public static void unregisterPush(Context context) {
        unregisterPush(context, null);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        context.getSharedPreferences("xgpush", Context.MODE_PRIVATE).edit().remove("account").apply();
        if (callback != null) callback.onSuccess(null, 0);
    }
}
