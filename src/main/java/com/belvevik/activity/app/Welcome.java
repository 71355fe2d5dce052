/*
 * Startup screen that records launch times, uploads any pending crash log, reports stored usage
 * stats and checks for an app update before handing off to the main or login screen. onCreate runs
 * these steps in order. Each result arrives in a separate callback class, which reads this
 * activity's package-visible fields (logTag, crashPrefs, crashFilePath, updateManager) or calls
 * clearStats. The hand-off happens either from those callbacks' delayed handlers or from onEvent
 * when an OnCancelUpdate event arrives over EventBus, which is why registration lasts until
 * onDestroy.
 */
package com.belvevik.activity.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.TabMain;
import com.belvevik.activity.BaseActivity;
import com.belvevik.activity.user.Login;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.service.AppService;
import com.belvevik.eventbus.OnCancelUpdate;
import com.belvevik.http.request.HttpRequestBuilder;
import com.belvevik.update.AppUpdater;
import com.belvevik.update.AppVersionUtils;
import com.belvevik.update.TimeUtils;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.io.File;

public class Welcome extends BaseActivity {

    String logTag = "welcome";
    /**
     * Created in onCreate after reportStats and before checkVersion; checkVersion and
     * UpdateCheckCallback both use it, so it must exist before the check starts.
     */
    AppUpdater updateManager;
    SharedPreferences crashPrefs;
    /**
     * Path of the pending crash log, set in onPostInit only when the stored one is non-empty;
     * CrashUploadCallback deletes this file.
     */
    String crashFilePath = "";
    private SharedPreferences statsPrefs = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The count preferences hold startTime, firstTime, phoneTime and countTime, which
        // reportStats reads and clearStats resets.
        statsPrefs = getSharedPreferences("count", MODE_PRIVATE);
        SharedPreferences.Editor statsPrefsEditor = statsPrefs.edit();
        statsPrefsEditor.putString("startTime", TimeUtils.getCurrentTime());
        SharedPreferences preferences = getSharedPreferences("isFirst111", Context.MODE_PRIVATE); //判断是否是首次登陆
        // firstTime is only written while the isfirst111 flag reads true, its default when absent.
        if (preferences.getBoolean("isfirst111", true)) {
            statsPrefsEditor.putString("firstTime", TimeUtils.getCurrentTime());
            statsPrefsEditor.commit();
        } else {
            statsPrefsEditor.commit();
        }
        // Registration must come before checkVersion for onEvent to receive OnCancelUpdate events
        // posted after it.
        EventBus.getDefault().register(this);
        ViewUtils.inject(this);
        onPostInit();
        // reportStats reads the startTime just committed, so it must run after the commit above.
        reportStats();
        updateManager = new AppUpdater(this);
        checkVersion();


    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        crashPrefs = getSharedPreferences("crashInfo", MODE_PRIVATE);
        // An empty stored path means no crash log is waiting to be uploaded.
        if (!crashPrefs.getString("file", "").equals("")) {
            crashFilePath = crashPrefs.getString("file", "");
            try {
                File crashFile = new File(crashFilePath);
                if (crashFile.exists())
                    uploadCrashLog(crashFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public void initHandler() {
    }

    //上传Crash Log
    public void uploadCrashLog(File crashFile) {
        HttpUtils httpUtils = new HttpUtils();
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        RequestParams UploadFileParams = new RequestParams();
        httpRequestBuilder.setUrl(com.belvevik.AppConfig.API_URL);
        httpRequestBuilder.setMethod(HttpRequest.HttpMethod.POST);
        UploadFileParams.addBodyParameter("type", "upload");
        UploadFileParams.addBodyParameter("subtype", "log");
        // The file is attached as the request body part named uploadfile.
        UploadFileParams.addBodyParameter("uploadfile", crashFile);
        UploadFileParams.addBodyParameter("token", HumminbirdApp.token);
        httpRequestBuilder.setParams(UploadFileParams);
        httpUtils.send(httpRequestBuilder.getMethod(), httpRequestBuilder.getUrl(), httpRequestBuilder.getParams(), new CrashUploadCallback(this));
    }

    //检查更新
    public void checkVersion() {
        if (AppVersionUtils.getVersionCode(this) == 5.0 && AppVersionUtils.getPackageVersionCode(this, "com.humminbird") > 0) {
            CustomToast.makeText(this, "发现有已过期版本，为保证您能正常接单，请先删除，然后重新打开本程序。", Toast.LENGTH_LONG).show();
            updateManager.uninstallApp(this);
        } else {
            AppService appService = new AppService();
            appService.checkUpdate(Welcome.this, new UpdateCheckCallback(this));
        }
    }

    //监听取消更新
    public void onEvent(OnCancelUpdate event) {
        Intent mIntent;

        // Same rule as the redirect handlers: status "1" plus a non-empty token means logged in.
        if (HumminbirdApp.loginStatus.equals("1") && !HumminbirdApp.token.equals("")) {
            // 如果已登陆
            mIntent = new Intent(Welcome.this, TabMain.class);
        } else {
            // 如果未登陆
            mIntent = new Intent(Welcome.this, Login.class);
        }
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregister before super so the bus stops holding this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by StatsCallback after a successful report so the counters restart from empty and
     * zero.
     */
    final void clearStats() {
        SharedPreferences.Editor statsPrefsEditor = statsPrefs.edit();
        statsPrefsEditor.putString("startTime", "");
        statsPrefsEditor.putString("firstTime", "");
        statsPrefsEditor.putString("phoneTime", "");
        statsPrefsEditor.putInt("countTime", 0);
        statsPrefsEditor.commit();
    }

    public void reportStats() {
        HttpUtils httpUtils = new HttpUtils();
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        RequestParams UploadFileParams = new RequestParams();
        httpRequestBuilder.setUrl(com.belvevik.AppConfig.API_URL);
        httpRequestBuilder.setMethod(HttpRequest.HttpMethod.POST);
        UploadFileParams.addBodyParameter("type", "stat");

        String startTime = statsPrefs.getString("startTime", "");
        Integer countTime = statsPrefs.getInt("countTime", 0);
        String firstTime = statsPrefs.getString("firstTime", "");
        String phoneTime = statsPrefs.getString("phoneTime", "");
        UploadFileParams.addBodyParameter("type", "stat");
        UploadFileParams.addBodyParameter("t0", AppVersionUtils.getMetaData(this, "UMENG_CHANNEL"));
        UploadFileParams.addBodyParameter("t1", firstTime);
        UploadFileParams.addBodyParameter("t2", startTime);
        // countTime is sent as decimal text; for example, 3 becomes "3".
        UploadFileParams.addBodyParameter("t3", countTime.toString());
        UploadFileParams.addBodyParameter("t4", phoneTime);
        // The token comes from app-wide state, which can be empty for a user who has not logged
        // in.
        UploadFileParams.addBodyParameter("token", HumminbirdApp.token);
        httpRequestBuilder.setParams(UploadFileParams);
        httpUtils.send(httpRequestBuilder.getMethod(), httpRequestBuilder.getUrl(), httpRequestBuilder.getParams(), new StatsCallback(this));
    }

}
