/*
 * Reports the result of the token-based push registration. Success does nothing, while a failure
 * shows a toast, using the service as context, that asks the user to log in again with the SDK
 * message appended.
 */
package com.belvevik.service;

import android.widget.Toast;

import com.belvevik.widget.CustomToast;
import com.tencent.android.tpush.XGIOperateCallback;

/***
 * 信鸽推送->注册->结果事件回调
 */
class PushOperateCallback implements XGIOperateCallback {
	final HmService	service;

	/**
	 * 构造函数
	 */
	PushOperateCallback(HmService service) {
		this.service = service;
	}

	/**
	 * 登录成功
	 */
	@Override
	public void onSuccess(Object data, int flag) {
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		CustomToast.makeText(service, "推送系统登录失败，请您重新登录！" + msg, Toast.LENGTH_SHORT).show();

	}

}
