/*
 * Starts the APK download when the update is confirmed. Any old file is deleted first, so the
 * callback installs only the new download. The request's file path is savePath plus apkName.
 * Because savePath ends in a slash, this names the same file that ApkDownloadCallback later
 * rebuilds with new File(savePath, apkName).
 */
package com.belvevik.update;

import android.view.View;

import com.belvevik.api.Downloader;
import com.belvevik.impl.AppService;
import com.belvevik.net.request.DownloadRequest;
import com.belvevik.widget.CustomToast;

import java.io.File;

/**
 * 版本更新 -> 确认事件
 */
class ConfirmUpdateListener implements View.OnClickListener {
	// 下载地址
	private final String	downloadUrl;
	// 所属的更新器
	final AppUpdater		owner;

	/**
	 * 构造函数
	 */
	ConfirmUpdateListener(
					AppUpdater owner, String downloadUrl) {
		this.owner = owner;
		this.downloadUrl = downloadUrl;
	}

	/**
	 * 确认更新 -> 下载文件
	 */
	@Override
	public void onClick(View view) {
		// 下载文件
		File apkfile = new File(owner.savePath, owner.apkName);
		if (apkfile.exists()) {
			// 删除原有文件
			apkfile.delete();
		}
		CustomToast.makeText(owner.activity, "新版本正在后台下载中，请耐心等待！下载完成后，"
						+ "程序会自动更新！", 60 * 1000).show();
		Downloader downloader = new AppService();
		// 在后台执行文件下载
		DownloadRequest request = new DownloadRequest();
		request.setUrl(this.downloadUrl);
		request.setFileName(owner.apkName);
		request.setFilePath(owner.savePath + owner.apkName);
		downloader.download(owner.activity, request,
						new ApkDownloadCallback(this));
	}
}
