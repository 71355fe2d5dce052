/*
 * Receives the outcome of each location upload. Success and progress are ignored, and a failure
 * only prints the stack trace, so a failed upload is not retried; the next fix sends a fresh one.
 */
package com.belvevik.service;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 上传最新位置的请求回调
 */
class HttpCallback extends RequestCallBack<String> {
	final HmService	service;

	/**
	 * 构造函数
	 */
	HttpCallback(HmService service) {
		this.service = service;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		error.printStackTrace();
	}
}
