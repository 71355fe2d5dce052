/*
 * Confirms logout by blanking the token, status and ID in the fragment's userInfo preferences and
 * the matching HumminbirdApp statics. It then posts OnLogoutEvent, opens Login, unregisters XG
 * push and finishes the hosting activity.
 */
package com.belvevik.expressage2;

import com.belvevik.eventbus.OnLogoutEvent;
import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belvevik.activity.user.Login;
import com.belvevik.app.HumminbirdApp;
import com.tencent.android.tpush.XGPushManager;

class LogoutClickListener implements View.OnClickListener {
    final MeFragment owner;

    LogoutClickListener(final MeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor mIn = this.owner.userPrefs.edit();
        mIn.putString("TOKEN", "");
        mIn.putString("STATUS", "");
        mIn.putString("ID", "");
        // commit writes synchronously, so the cleared values are stored before Login is started.
        mIn.commit();

        HumminbirdApp.token = "";// 登录的token
        HumminbirdApp.loginStatus = "";// 登录状态
        // mobile is cleared in memory only; no preference key for it is written above.
        HumminbirdApp.mobile = "";// 登录的mobile
        HumminbirdApp.userId = "";// 用户登录的Id

        EventBus.getDefault().post(new OnLogoutEvent());
        this.owner.startActivity(new Intent(this.owner.getActivity(), Login.class));
        XGPushManager.unregisterPush(this.owner.getActivity()
                .getApplicationContext());
        this.owner.getActivity().finish();
    }
}
