/*
 * Listens to the update APK download started by ConfirmUpdateListener. On success it ignores the
 * returned object, rebuilds the file from the updater's savePath and apkName, and hands it to
 * installApk. Each progress callback shows the "downloading in background" toast again.
 */
package com.belvevik.update;

import com.belvevik.net.DownloadListener;
import com.belvevik.widget.CustomToast;

import java.io.File;

/**
 * 更新APK文件下载完成后回调接口
 */
class ApkDownloadCallback implements DownloadListener {
	final ConfirmUpdateListener	parent;

	ApkDownloadCallback(
					ConfirmUpdateListener parent) {
		this.parent = parent;
	}

	/**
	 * 下载完成后回调
	 */
	@Override
	public void onSuccess(Object obj) {
		// 转为File对象
		File apkfile = new File(parent.owner.savePath, parent.owner.apkName);
		// 安装应用
		parent.owner.installApk(apkfile);

	}

	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(int progress) {
		CustomToast.makeText(parent.owner.activity, "新版本正在后台下载中，请耐心等待！下载完成后，"
						+ "程序会自动更新！", 60 * 1000).show();

	}

}
