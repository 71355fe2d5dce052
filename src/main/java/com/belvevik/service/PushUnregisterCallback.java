/*
 * Receives the result of unregistering from the XG push service. Both outcomes are only logged
 * under the HmService tag through DebugLog; nothing is retried or changed.
 */
package com.belvevik.service;

import com.belvevik.update.DebugLog;
import com.tencent.android.tpush.XGIOperateCallback;

/***
 * 信鸽推送->解绑->结果事件回调
 */
class PushUnregisterCallback implements XGIOperateCallback {
    final HmService service;

    PushUnregisterCallback(HmService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        DebugLog.log("HmService", "push unregistered");
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        DebugLog.log("HmService", "push unregister failed: " + msg);
    }
}
