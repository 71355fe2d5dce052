/*
 * Copies the switch state into the fragment's scrambleFlag ("1" or "0") and into
 * HumminbirdApp.isScrambleSuccess. It then saves it as "isScrambleSuccess" and calls
 * uploadSettings.
 */
package com.belvevik.expressage2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.belvevik.app.HumminbirdApp;

class ScrambleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    ScrambleSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean pIsCheck) {
        if (pIsCheck) {
            settingsFragment.scrambleFlag = "1";
            HumminbirdApp.isScrambleSuccess = true;
        } else {
            settingsFragment.scrambleFlag = "0";
            HumminbirdApp.isScrambleSuccess = false;
        }

        SharedPreferences.Editor mEditor = settingsFragment.prefs.edit();
        mEditor.putBoolean("isScrambleSuccess", pIsCheck);
        // commit() writes before returning, so the stored value is in place before uploadSettings
        // runs.
        mEditor.commit();

        settingsFragment.uploadSettings();
    }
}
