/*
 * Handles messages on the looper of the thread that built it: for each message whose what is 1 it
 * adds one to the countTime int in TabMain's count preferences, and it ignores other codes.
 */
package com.belvevik;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

class CountTimeHandler extends Handler {
    final TabMain tabMain;

    CountTimeHandler(TabMain tabMain) {
        this.tabMain = tabMain;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x01:
                // The read defaults to 0, so a stored 5 becomes 6; commit writes synchronously
                // before the next tick arrives.
                Integer countedTime = tabMain.countPreferences.getInt("countTime", 0);
                SharedPreferences.Editor editor = tabMain.countPreferences.edit();
                editor.putInt("countTime", ++countedTime);
                editor.commit();
                break;
            default:
                break;
        }
    }
}
