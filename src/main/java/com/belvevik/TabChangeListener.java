/*
 * Reacts to tab switches in TabMain's static tabHost. First it keeps users whose auditStatus is
 * "0" or "2" on tab 1, then it sets the title and the on/off-duty button for the tab now showing.
 * Tabs 0 and 2 hide the button; tab 1 shows it with the icon and title that match onlineStatus.
 */
package com.belvevik;

import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.widget.CustomToast;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final TabMain tabMain;

    TabChangeListener(TabMain tabMain) {
        this.tabMain = tabMain;
    }

    @Override
    public void onTabChanged(String tabId) {

        // Reads the current tab index rather than tabId, so the redirect applies to indexes 0 and
        // 2 whatever their tags are.
        if (TabMain.tabHost.getCurrentTab() == 2 ||
                TabMain.tabHost.getCurrentTab() == 0) {

            if (HumminbirdApp.auditStatus.equals("0")) {
                // This can fire the listener again for tab 1 before the outer call continues; the
                // checks below read tab 1 either way, so the title ends up matching.
                TabMain.tabHost.setCurrentTab(1);
                CustomToast.makeText(tabMain.getApplicationContext(), "账号审核中",
                        Toast.LENGTH_SHORT).show();
            } else if (HumminbirdApp.auditStatus.equals("2")) {
                TabMain.tabHost.setCurrentTab(1);
                CustomToast.makeText(tabMain.getApplicationContext(), "账号审核失败，您还可以重新注册哦",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Example: with auditStatus "0", a tap on tab 2 is redirected, so this chain takes the tab
        // 1 branch and shows the on/off button.
        if (TabMain.tabHost.getCurrentTab() == 0) {
            tabMain.dayOnOffButton.setVisibility(View.GONE);
            tabMain.titleView.setText("快捷设置");
        } else if (TabMain.tabHost.getCurrentTab() == 1) {
            tabMain.dayOnOffButton.setVisibility(View.VISIBLE);
            if (HumminbirdApp.onlineStatus.equals("0")) {
                tabMain.dayOnOffButton.setBackgroundResource(R.drawable.icon_dayoff);
                tabMain.titleView.setText("下班休息中");
            } else {
                tabMain.titleView.setText("上班抢单中");
                tabMain.dayOnOffButton.setBackgroundResource(R.drawable.icon_dayon);
            }
        } else if (TabMain.tabHost.getCurrentTab() == 2) {
            tabMain.dayOnOffButton.setVisibility(View.GONE);
            tabMain.titleView.setText("我的");
        }
    }
}
