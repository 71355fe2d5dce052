/*
 * Holds login and setting state for the whole process in static fields that any class can read or
 * write. onCreate fills these fields from two private preference files: userInfo for the session
 * fields, and settingInfo for the sound, vibrate and scramble switches. It then starts HmService.
 * The static preferences and editor both point at userInfo, so writes through editor go to the
 * file that is read at the next startup. Until onCreate runs, the fields keep their declared
 * defaults and getInstance returns null.
 */
package com.belvevik.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belvevik.service.HmService;
import com.lidroid.xutils.BitmapUtils;

/**
 * 应用程序：登录信息与开关的全局状态
 */
public class HumminbirdApp extends Application {
    public static String token = "";
    public static String userId = "";
    public static String mobile = "";
    public static String loginStatus = "";
    /**
     * Starts as "0", the same fallback onCreate uses when isonline is absent.
     */
    public static String onlineStatus = "0";
    public static String verifyStatus = "";
    public static String auditStatus = "";
    /**
     * Neither counter is loaded or changed here; both stay 0 until other code sets them.
     */
    public static int countdownFlag = 0;
    public static int activeOrderFlag = 0;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean isScrambleSuccess = true;
    /**
     * Only a key name; nothing here reads or writes a value under it.
     */
    public static String openedOrdersKey = "openedOrders";
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    private static HumminbirdApp instance;
    private BitmapUtils imageLoader;

    public static HumminbirdApp getInstance() {
        return instance;
    }

    public BitmapUtils getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already works for anything started later in this method.
        instance = this;
        imageLoader = new BitmapUtils(this);
        preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
        token = preferences.getString("TOKEN", "");
        loginStatus = preferences.getString("STATUS", "");
        userId = preferences.getString("ID", "");
        mobile = preferences.getString("MOBILE", "");
        onlineStatus = preferences.getString("isonline", "0");
        verifyStatus = preferences.getString("VERIFY", "");
        auditStatus = preferences.getString("AUDIT", "");
        SharedPreferences settings = getSharedPreferences("settingInfo", Context.MODE_PRIVATE);
        soundEnabled = settings.getBoolean("isLJVoice", true);
        vibrateEnabled = settings.getBoolean("isLJzd", true);
        isScrambleSuccess = settings.getBoolean("isScrambleSuccess", true);
        // Started only after every static field has been loaded from preferences.
        startService(new Intent(this, HmService.class));
    }
}
