/*
 * Click handler that asks the fragment it was given to open the system wireless settings screen.
 * It keeps that fragment reference for its whole life and has no other behavior.
 */
package com.belvevik.expressage2;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 打开系统网络设置
 */
class NetworkSettingsListener implements View.OnClickListener {
    final ExpressageTabFragment tabFragment;

    NetworkSettingsListener(ExpressageTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onClick(View v) {
        tabFragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
