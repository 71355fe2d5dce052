// Stand-in for Tencent XG push's base receiver (the push service is not rebuilt here): a broadcast
// with the PUSH_MESSAGE action is handed to the method its "type" extra names ("text", "showed",
// "clicked", "register", "unregister"), with its title, content, custom_content and action_type.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra("type"));
        int error = intent.getIntExtra("error", 0);
        XGPushClickedResult message = new XGPushClickedResult();
        message.title = intent.getStringExtra("title");
        message.content = intent.getStringExtra("content");
        message.customContent = intent.getStringExtra("custom_content");
        message.actionType = intent.getLongExtra("action_type", 0);
        switch (type) {
            case "text":
                onTextMessage(context, message);
                break;
            case "showed":
                XGPushShowedResult showed = new XGPushShowedResult();
                showed.title = message.title;
                showed.content = message.content;
                showed.customContent = message.customContent;
                onNotifactionShowedResult(context, showed);
                break;
            case "clicked":
                onNotifactionClickedResult(context, message);
                break;
            case "register":
                XGPushRegisterResult result = new XGPushRegisterResult();
                result.token = message.content;
                onRegisterResult(context, error, result);
                break;
            case "unregister":
                onUnregisterResult(context, error);
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    /**
     * This stub never calls onSetTagResult or onDeleteTagResult, because onReceive has no case for
     * tag results, while the XG SDK reports the outcome of setting or deleting a tag through these
     * two methods.
     */
    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
