/*
 * xUtils request callback that treats success and failure alike: both clear
 * HumminbirdApp.countdownFlag and post OnExpressageOperateEvent, so subscribers get the same
 * signal whatever the HTTP outcome. The start and progress callbacks do nothing.
 */
package com.belvevik.expressage2;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.eventbus.OnExpressageOperateEvent;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

class ExpressageRequestCallback extends RequestCallBack<String> {
    final ExpressageTabFragment.OrderCountDownTimer parent;

    ExpressageRequestCallback(final ExpressageTabFragment.OrderCountDownTimer parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        HumminbirdApp.countdownFlag = 0;
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The error and msg details are discarded, and the posted event carries no payload.
        HumminbirdApp.countdownFlag = 0;
        EventBus.getDefault().post(new OnExpressageOperateEvent());
    }
}
