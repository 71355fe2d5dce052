package com.belvevik.expressage2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    PushSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean pIsCheck) {
        if (pIsCheck) {
            settingsFragment.pushFlag = "1";
        } else {
            settingsFragment.pushFlag = "0";
        }

        SharedPreferences.Editor mEditor = settingsFragment.prefs.edit();
        mEditor.putBoolean("isPush", pIsCheck);
        mEditor.commit();

        settingsFragment.uploadSettings();
    }
}
