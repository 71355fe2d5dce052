/*
 * Handles the reply to TabMain.postWorkStatus. On success it flips HumminbirdApp.onlineStatus
 * between "1" and "0", updates the duty button icon and title, and saves the new value as isonline
 * in the userInfo preferences. On failure it leaves the status unchanged and shows a network
 * toast. Either way, the duty button that DayOnOffClickListener disabled becomes clickable again.
 */
package com.belvevik;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class WorkStatusCallback extends RequestCallBack<String> {
    final TabMain tabMain;

    WorkStatusCallback(TabMain tabMain) {
        this.tabMain = tabMain;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The new state comes from the current onlineStatus, not from the response: "1" becomes
        // "0", and any other value, "0" included, becomes "1".
        if (HumminbirdApp.onlineStatus.equals("1")) {
            HumminbirdApp.onlineStatus = "0";
            tabMain.dayOnOffButton.setBackgroundResource(R.drawable.icon_dayoff);
            tabMain.titleView.setText("下班休息中");

            SharedPreferences.Editor editor = tabMain.userPreferences.edit();
            editor.putString("isonline", "0");
            // commit writes synchronously, so the saved value matches onlineStatus before the
            // button is re-enabled.
            editor.commit();
        } else {
            HumminbirdApp.onlineStatus = "1";
            tabMain.titleView.setText("上班抢单中");
            tabMain.dayOnOffButton.setBackgroundResource(R.drawable.icon_dayon);

            SharedPreferences.Editor editor = tabMain.userPreferences.edit();
            editor.putString("isonline", "1");
            editor.commit();
        }

        tabMain.dayOnOffButton.setClickable(true);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        tabMain.dayOnOffButton.setClickable(true);
        CustomToast.makeText(tabMain.getApplicationContext(),
                "设置工作状态失败，请检查网络是否正常",
                Toast.LENGTH_SHORT).show();
    }
}
