/*
 * Handles the cancel button of the update dialog. When forceUpdate equals exactly "1", it shows a
 * toast and shows the dialog again, so the user cannot get past it. Any other value posts
 * OnCancelUpdate and dismisses the dialog.
 */
package com.belvevik.update;

import android.view.View;
import android.widget.Toast;

import com.belvevik.eventbus.OnCancelUpdate;
import com.belvevik.widget.ConfirmDialog;
import com.belvevik.widget.CustomToast;

import de.greenrobot.event.EventBus;

/**
 * 取消更新的监听事件
 */
class CancelUpdateListener implements View.OnClickListener {
	// 新版本对话框实例
	private final ConfirmDialog	dialog;
	// 所属的更新器
	final AppUpdater			owner;

	/**
	 * 构造函数
	 */
	CancelUpdateListener(
					AppUpdater owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	/**
	 * 强制更新时重新显示对话框，否则关闭
	 */
	@Override
	public void onClick(View v) {
		if (owner.forceUpdate.equals("1")) {
			CustomToast.makeText(owner.activity, "当前版本已经不能使用啦！请更新！",
							Toast.LENGTH_SHORT).show();
			dialog.show();
		} else {
			// 事件驱动
			EventBus.getDefault().post(new OnCancelUpdate());
			// 关闭对话框
			dialog.dismiss();
		}
	}
}
