/*
 * Handles the response of the usage-stats report Welcome sends at startup. Success clears the
 * stored counters through Welcome.clearStats so the same figures are not reported again. Failure
 * does nothing while the device has network; without network it shows a toast and, after two
 * seconds, StatsRedirectHandler moves on to the main or login screen.
 */
package com.belvevik.activity.app;

import android.os.Handler;
import android.widget.Toast;

import com.belvevik.update.AppVersionUtils;
import com.belvevik.update.DebugLog;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StatsCallback extends RequestCallBack<String> {

    final Welcome welcome;

    StatsCallback(Welcome parent) {
        welcome = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        DebugLog.log(welcome.logTag, responseInfo.result);
        welcome.clearStats();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        boolean networkState = AppVersionUtils.isNetworkAvailable(welcome);
        if (!networkState) {
            CustomToast.makeText(welcome, "网络异常，请检查网络是否正常。", Toast.LENGTH_SHORT).show();
            // offline the update check fails too; online it opens the next screen or its prompt
            Handler statsHandler = new StatsRedirectHandler(this);
            // The 2000 ms delay keeps the toast visible before Welcome finishes.
            statsHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

}
