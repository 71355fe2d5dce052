/*
 * Receives push SDK callbacks and turns order-related pushes into in-app reactions. Shown
 * notifications, clicked notifications and pass-through messages post an OnExpressageOperateEvent
 * on the default EventBus, show a "new order update" toast, or both. When the custom content
 * mentions "orderid" and the app is in the background, TabMain is launched instead of the toast.
 * The registration and tag callbacks are left empty.
 */
package com.belvevik.receiver;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvevik.TabMain;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.belvevik.update.AppVersionUtils;
import com.belvevik.widget.CustomToast;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送消息接收器
 */
public class XGmessageReceiver extends XGPushBaseReceiver {

	@Override
	public void onDeleteTagResult(Context ctx, int result, String tags) {
	}

	/**
	 * 这里是查看推送消息的地方
	 */
	@Override
	public void onNotifactionClickedResult(Context context,
					XGPushClickedResult result) {
		if (context == null || result == null) {
			return;
		}
		String custom = result.getCustomContent();
		// The match is a plain substring test on the raw custom content. A payload such as
		// {"orderid":"5"} qualifies whether or not it parses as JSON further down.
		if (custom != null && custom.contains("orderid")) {
			if (AppVersionUtils.isBackground(context)) {
				Intent intent = new Intent(context, TabMain.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an
				// Activity, so there is no existing task to start TabMain in.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				// 事件驱动
				EventBus.getDefault().post(new OnExpressageOperateEvent());
				CustomToast.makeText(context, "有一条新订单动态", Toast.LENGTH_SHORT)
								.show();

			}

		}
		// 读取动作类型，未作处理
		if (result.getActionType() != 1L) {
			result.getActionType();
		}
		String customContent = result.getCustomContent();
		if (customContent != null && customContent.length() != 0) {
			// A malformed payload throws JSONException here. It is caught and printed, so the
			// callback still returns normally.
			try {
				JSONObject obj = new JSONObject(customContent);
				// 读取自定义的key
				if (!obj.isNull("key")) {
					obj.getString("key");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 接受推送消息 这里是 通知栏提示 所显示的地方
	 */
	@Override
	public void onNotifactionShowedResult(Context context,
					XGPushShowedResult result) {
		if (context == null || result == null) {
			return;
		}
		// 事件驱动
		EventBus.getDefault().post(new OnExpressageOperateEvent());
		String custom = result.getCustomContent();
		if (custom != null && custom.contains("orderid")) {
			if (AppVersionUtils.isBackground(context)) {
				Intent intent = new Intent(context, TabMain.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				CustomToast.makeText(context, "有一条新订单动态", Toast.LENGTH_SHORT)
								.show();

			}

		}
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
					XGPushRegisterResult message) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}

	/**
	 * 透传消息
	 */
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {

		// 事件驱动
		EventBus.getDefault().post(new OnExpressageOperateEvent());
		CustomToast.makeText(context, "有一条新订单动态", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
	}

}
