/*
 * Runs on TabMain's Timer thread and hands each tick to countHandler as a what=1 message, so the
 * preference update happens on the handler's thread.
 */
package com.belvevik;

import android.os.Message;

import java.util.TimerTask;

class CountTimerTask extends TimerTask {
    final TabMain tabMain;

    CountTimerTask(TabMain tabMain) {
        this.tabMain = tabMain;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        tabMain.countHandler.sendMessage(message);
    }
}
