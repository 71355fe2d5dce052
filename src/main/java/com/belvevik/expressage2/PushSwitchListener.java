/*
 * Turns push on or off to follow the switch and sets the fragment's pushFlag to "1" or "0". It
 * then saves the boolean as "isPush" and calls uploadSettings.
 */
package com.belvevik.expressage2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.belvevik.app.HumminbirdApp;
import com.tencent.android.tpush.XGPushManager;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    PushSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean pIsCheck) {
        if (pIsCheck) {
            settingsFragment.pushFlag = "1";
            // Both calls use the application context rather than the switch's own context.
            // Registration also passes HumminbirdApp.token as the second argument.
            XGPushManager.registerPush(compoundButton.getContext().getApplicationContext(), HumminbirdApp.token);
        } else {
            settingsFragment.pushFlag = "0";
            XGPushManager.unregisterPush(compoundButton.getContext().getApplicationContext());
        }

        SharedPreferences.Editor mEditor = settingsFragment.prefs.edit();
        mEditor.putBoolean("isPush", pIsCheck);
        // commit() writes before it returns, so the value is stored before uploadSettings.
        mEditor.commit();

        settingsFragment.uploadSettings();
    }
}
