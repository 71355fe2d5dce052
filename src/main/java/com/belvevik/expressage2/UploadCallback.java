/*
 * Reports the opened-order upload started by recordOpenedOrder. onSuccess and onFinish each show
 * their own toast, and progress is ignored.
 */
package com.belvevik.expressage2;

import android.widget.Toast;

import com.belvevik.net.DownloadListener;
import com.belvevik.widget.CustomToast;

class UploadCallback implements DownloadListener {
    final ExpressageTabFragment tabFragment;

    UploadCallback(ExpressageTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(Object result) {
        CustomToast.makeText(tabFragment.getActivity(), "上传成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        CustomToast.makeText(tabFragment.getActivity(), "上传成功2!", Toast.LENGTH_SHORT).show();
    }
}
