/*
 * Posts an OnExpressageOperateEvent on the default EventBus once a minute. After each run it
 * reschedules itself on the given handler.
 */
package com.belvevik;

import android.os.Handler;

import com.belvevik.eventbus.OnExpressageOperateEvent;

import de.greenrobot.event.EventBus;

class PeriodicEventPoster implements Runnable {
    final TabMain tabMain;
    private final Handler handler;

    PeriodicEventPoster(TabMain tabMain, Handler handler) {
        this.tabMain = tabMain;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Returning here without reposting is what ends the one-minute chain once TabMain is
        // destroyed.
        if (tabMain.isDestroyed()) return;
        OnExpressageOperateEvent operateEvent = new OnExpressageOperateEvent();
        EventBus.getDefault().post(operateEvent);
        handler.postDelayed(this, 60000);
    }
}
