/*
 * DownloadListener that ignores every event: progress, success and failure all return without
 * acting.
 */
package com.belvevik.expressage;

import com.belvevik.callback.DownloadListener;

class NoOpCallback implements DownloadListener {
    final ExpressageAdapter owner;

    NoOpCallback(ExpressageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure() {
    }
}
