package com.belvevik.expressage2;

import com.belvevik.net.DownloadListener;

class SettingsEmptyCallback implements DownloadListener {
    final SettingsFragment settingsFragment;

    SettingsEmptyCallback(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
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
