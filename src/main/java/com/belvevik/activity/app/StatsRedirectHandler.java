/*
 * Handler posted by StatsCallback when the stats report fails offline. On message 1 it picks the
 * main tabs for a logged-in user (status "1" with a non-empty token) or the login screen, starts
 * it from Welcome and finishes Welcome.
 */
package com.belvevik.activity.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.belvevik.TabMain;
import com.belvevik.activity.user.Login;
import com.belvevik.app.HumminbirdApp;

class StatsRedirectHandler extends Handler {

    final StatsCallback statsCallback;

    StatsRedirectHandler(StatsCallback parent) {
        statsCallback = parent;
    }


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Intent mIntent;
            if (HumminbirdApp.loginStatus.equals("1") && !HumminbirdApp.token.equals("")) {
                // 如果已登陆
                mIntent = new Intent(statsCallback.welcome, TabMain.class);
            } else {
                // 如果未登陆
                mIntent = new Intent(statsCallback.welcome, Login.class);
            }
            statsCallback.welcome.startActivity(mIntent);
            statsCallback.welcome.finish();
        }
    }
}
