// Stand-in for Tencent XG push's clicked-notification result.
package com.tencent.android.tpush;

public class XGPushClickedResult extends XGPushTextMessage {
    long actionType;

    public long getActionType() {
        return actionType;
    }
}
