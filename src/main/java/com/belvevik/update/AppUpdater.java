/*
 * Checks a server-reported build against the installed version code and drives the update flow. A
 * differing build shows a ConfirmDialog: its confirm listener downloads the APK, and its cancel
 * listener honours the force flag. The downloaded file is installed only if its signatures match
 * the running app. The package-private fields are read directly by those listeners.
 */
package com.belvevik.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 应用升级
 */
public class AppUpdater {

	// 是否强制更新，"1"为强制
	String		forceUpdate	= "";
	// 保存文件的路径
	String		savePath	= Environment.getExternalStorageDirectory()
					+ "/courierapp/apk/";
	String		apkName		= "courier_app.apk";
	// 当前可视化界面对象
	Activity	activity;

	public AppUpdater(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 检查应用更新
	 */
	public void checkForUpdate(String build, String version, String url,
					String force) {
		// The flag is stored before anything can fail, so CancelUpdateListener sees it for this
		// check.
		this.forceUpdate = force;
		try {
			// 版本号与当前不同 -> 弹窗
			if (AppVersionUtils.getVersionCode(activity) != Integer.valueOf(build)) {
				showUpdateDialog(version, url, force);

			} else {
				CustomToast.makeText(activity, "当前为最新版本", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			CustomToast.makeText(activity, "检查更新失败!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 显示更新对话框
	 */
	@SuppressLint("NewApi")
	public void showUpdateDialog(String version, String url, String force) {

		final ConfirmDialog dialog = new ConfirmDialog(this.activity, "新版本",
						"发现新版本是否更新？(版本号" + version + ")");
		// 注册确认事件
		dialog.setOnConfirmListener(new ConfirmUpdateListener(this, url));
		// 注册取消事件
		dialog.setOnCancelListener(new CancelUpdateListener(this, dialog));
		// 显示对话框
		dialog.show();
	}

	/**
	 * 安装应用
	 */
	void installApk(File apkfile) {
		if (!apkfile.exists()) {
			return;
		}
		// 安装包签名须与当前应用一致
		if (!hasSameSignature(apkfile)) {
			// A mismatching file is deleted so it is not left in the download folder.
			apkfile.delete();
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
						"application/vnd.android.package-archive");
		activity.startActivity(i);

	}

	/**
	 * 比较安装包与当前应用的签名
	 */
	private boolean hasSameSignature(File apkfile) {
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
							apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(activity.getPackageName(),
							PackageManager.GET_SIGNATURES);
			if (archive == null || installed == null || archive.signatures == null
							|| installed.signatures == null
							|| archive.signatures.length == 0) {
				return false;
			}
			// Signatures are compared as sets, so order does not matter, but both sides must carry
			// exactly the same certificates. An unparseable archive or an empty signature list
			// counts as a mismatch.
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
							.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 卸载应用
	 */
	public void uninstallApp(Context context) {
		Uri packageUri = Uri.parse("package:com.example.courier");
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
		context.startActivity(uninstallIntent);
	}

}
