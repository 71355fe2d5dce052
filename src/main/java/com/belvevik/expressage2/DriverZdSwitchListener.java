/*
 * Turns a switch toggle into the settings fragment's driverAutoFlag, "1" when checked and "0" when
 * not. It then saves the boolean as "isDriverzd" and calls uploadSettings.
 */
package com.belvevik.expressage2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class DriverZdSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    DriverZdSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean pIsCheck) {
        if (pIsCheck) { settingsFragment.driverAutoFlag = "1";
        } else {
            settingsFragment.driverAutoFlag = "0";
        }

        SharedPreferences.Editor mEditor = settingsFragment.prefs.edit();
        mEditor.putBoolean("isDriverzd", pIsCheck);
        // commit() finishes writing before it returns, so the saved value is in place before
        // uploadSettings runs.
        mEditor.commit();

        settingsFragment.uploadSettings();
    }
}
