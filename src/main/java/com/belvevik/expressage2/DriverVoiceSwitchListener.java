/*
 * Turns a switch toggle into the settings fragment's driverVoiceFlag, "1" when checked and "0"
 * when not. It then stores the checked state as a boolean under "isDriverVoice" and calls
 * uploadSettings.
 */
package com.belvevik.expressage2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class DriverVoiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    DriverVoiceSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean pIsCheck) {
        if (pIsCheck) { settingsFragment.driverVoiceFlag = "1";
        } else {
            settingsFragment.driverVoiceFlag = "0";
        }

        SharedPreferences.Editor mEditor = settingsFragment.prefs.edit();
        mEditor.putBoolean("isDriverVoice", pIsCheck);
        // commit() writes the preference before it returns, so the value is saved before
        // uploadSettings is called.
        mEditor.commit();

        settingsFragment.uploadSettings();
    }
}
