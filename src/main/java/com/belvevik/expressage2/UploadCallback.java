package com.belvevik.expressage2;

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
        CustomToast.makeText(tabFragment.getActivity(), "上传成功!", 0).show();
    }

    @Override
    public void onFinish() {
        CustomToast.makeText(tabFragment.getActivity(), "上传成功2!", 0).show();
    }
}
