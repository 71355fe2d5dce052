/*
 * Handles taps on TabMain's on/off-duty button. When onlineStatus is "0" it requests "dayon";
 * otherwise it requests "dayoff" unless an order is still active. The button is made unclickable
 * before each request, and WorkStatusCallback makes it clickable again on success or failure, so a
 * second tap can't send a duplicate request.
 */
package com.belvevik;

import android.view.View;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.widget.CustomToast;

class DayOnOffClickListener implements View.OnClickListener {
    final TabMain tabMain;

    DayOnOffClickListener(TabMain tabMain) {
        this.tabMain = tabMain;
    }

    @Override
    public void onClick(View v) {
        if (HumminbirdApp.onlineStatus.equals("0")) {
            //上班
            tabMain.dayOnOffButton.setClickable(false);
            tabMain.postWorkStatus("dayon");
        } else {
            // With activeOrderFlag 1, no request is sent and the button stays clickable; a toast
            // says an order is unfinished.
            if (HumminbirdApp.activeOrderFlag == 1) {
                CustomToast.makeText(tabMain.getApplicationContext(), "你还有单没有完成呢", Toast.LENGTH_SHORT).show();
            } else {
                //下班
                tabMain.dayOnOffButton.setClickable(false);
                tabMain.postWorkStatus("dayoff");
            }
        }
    }
}
