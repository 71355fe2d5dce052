// Stand-in for Tencent XG push's shown-notification result.
package com.tencent.android.tpush;

public class XGPushShowedResult extends XGPushTextMessage {
}
