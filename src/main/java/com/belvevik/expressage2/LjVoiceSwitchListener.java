/*
 * Applies a switch toggle to both HumminbirdApp.soundEnabled and the settings fragment's
 * ljVoiceFlag ("1" or "0"). It then saves the boolean as "isLJVoice" and calls uploadSettings.
 */
package com.belvevik.expressage2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.belvevik.app.HumminbirdApp;

class LjVoiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    LjVoiceSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean pIsCheck) {
        if (pIsCheck) {
            // The app-wide flag changes right away, while the preference below keeps the value for
            // later launches.
            HumminbirdApp.soundEnabled = true;
            settingsFragment.ljVoiceFlag = "1";
        } else {
            HumminbirdApp.soundEnabled = false;
            settingsFragment.ljVoiceFlag = "0";
        }

        SharedPreferences.Editor mEditor = settingsFragment.prefs.edit();
        mEditor.putBoolean("isLJVoice", pIsCheck);
        // commit() writes before it returns, so the saved value is in place before uploadSettings.
        mEditor.commit();

        settingsFragment.uploadSettings();
    }
}
