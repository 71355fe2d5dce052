/*
 * Handles the response of the crash log upload started by Welcome. On success it deletes the
 * uploaded file and blanks the stored path so the next launch does not send it again. On failure
 * it shows a network error toast, finishes Welcome and kills the app process.
 */
package com.belvevik.activity.app;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.belvevik.update.DebugLog;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class CrashUploadCallback extends RequestCallBack<String> {

    final Welcome welcome;

    CrashUploadCallback(Welcome parent) {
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
        try {
            File crashFile = new File(welcome.crashFilePath);
            if (crashFile.exists())
                crashFile.delete();
            SharedPreferences.Editor crashPrefsEditor = welcome.crashPrefs.edit();
            // An empty path is what Welcome.onPostInit treats as no pending crash log.
            crashPrefsEditor.putString("file", "");
            crashPrefsEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        CustomToast.makeText(welcome, "网络异常，请检查网络是否正常，然后重新登录。", Toast.LENGTH_SHORT).show();
        welcome.finish();
        // Ends the whole process, not just this screen.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
