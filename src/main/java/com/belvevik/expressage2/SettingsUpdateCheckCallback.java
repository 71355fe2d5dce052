/*
 * Listener whose three callbacks are all empty. Progress, success and finish are received but
 * ignored, and settingsFragment is stored but never read.
 */
package com.belvevik.expressage2;

import com.belvevik.net.DownloadListener;

class SettingsUpdateCheckCallback implements DownloadListener {
    final SettingsFragment settingsFragment;

    SettingsUpdateCheckCallback(SettingsFragment settingsFragment) {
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
