/*
 * Applies a switch toggle to both HumminbirdApp.vibrateEnabled and the settings fragment's
 * ljAutoFlag ("1" or "0"). It then saves the boolean as "isLJzd" and calls uploadSettings.
 */
package com.belvevik.expressage2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.belvevik.app.HumminbirdApp;

class LjZdSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    LjZdSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean pIsCheck) {
        if (pIsCheck) {
            // The app-wide flag takes effect at once; the stored preference keeps the value for
            // later launches.
            HumminbirdApp.vibrateEnabled = true;
            settingsFragment.ljAutoFlag = "1";
        } else {
            settingsFragment.ljAutoFlag = "0";
            HumminbirdApp.vibrateEnabled = false;
        }

        SharedPreferences.Editor mEditor = settingsFragment.prefs.edit();
        mEditor.putBoolean("isLJzd", pIsCheck);
        // commit() finishes writing before uploadSettings is called.
        mEditor.commit();

        settingsFragment.uploadSettings();
    }
}
