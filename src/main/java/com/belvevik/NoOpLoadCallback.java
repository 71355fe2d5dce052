/*
 * A download listener whose progress, result and done callbacks all ignore their input;
 * TabMain.loadWorkStatus passes it to AppService.load.
 */
package com.belvevik;

import com.belvevik.net.DownloadListener;

class NoOpLoadCallback implements DownloadListener {
    final TabMain tabMain;

    NoOpLoadCallback(TabMain tabMain) {
        this.tabMain = tabMain;
    }

    @Override
    public void onProgress(int rate) {

    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public void onDone() {

    }
}
