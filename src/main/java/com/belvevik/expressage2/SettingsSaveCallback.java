/*
 * Listener passed for a settings save. All three callbacks are empty, so progress, success and
 * finish are ignored and settingsFragment is never changed.
 */
package com.belvevik.expressage2;

import com.belvevik.net.DownloadListener;

class SettingsSaveCallback implements DownloadListener {
    final SettingsFragment settingsFragment;

    SettingsSaveCallback(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFinish() {

    }
}
