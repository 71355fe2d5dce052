/*
 * Main screen with three fragment tabs (settings, expressage, me) and a title bar holding an
 * on/off-duty button. onCreate injects views and builds the tabs with tab 1 selected. It then
 * opens the userInfo and count preferences, starts a one-minute EventBus poster and a one-minute
 * counter timer, wires the duty button and registers for OnWorkStatusEvent. A duty change goes
 * from DayOnOffClickListener through postWorkStatus to WorkStatusCallback, which updates the
 * shared HumminbirdApp.onlineStatus, the button and the title. The helper listener classes in this
 * package read the static tabHost and the package-private fields.
 */
package com.belvevik;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.belvevik.app.HumminbirdApp;
import com.belvevik.eventbus.OnWorkStatusEvent;
import com.belvevik.net.request.HttpRequestBuilder;
import com.belvevik.service.AppService;
import com.belvevik.expressage2.ExpressageTabFragment;
import com.belvevik.expressage2.MeFragment;
import com.belvevik.expressage2.SettingsFragment;
import com.belvevik.widget.CustomToast;
import com.belvevik.widget.FragmentTabHost;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class TabMain extends FragmentActivity {
    /**
     * Static so that TabChangeListener can read it; each new TabMain replaces it in initTabs.
     */
    public static FragmentTabHost tabHost;
    private static final int BACK_PRESS_INTERVAL = 2000;
    @ViewInject(R.id.title)
    TextView titleView;

    @ViewInject(R.id.customToolbar)
    Toolbar customToolbar;

    @ViewInject(R.id.btn_dayonoff)
    Button dayOnOffButton;

    private LayoutInflater inflater;

    private long lastBackPressTime = 0;

    /**
     * Parallel to tabIcons and tabTitles: index i of each array describes tab i, so all three must
     * keep the same length and order.
     */
    private Class[] tabClasses = new Class[]{
            SettingsFragment.class,
            ExpressageTabFragment.class,
            MeFragment.class};

    private int[] tabIcons = new int[]{R.drawable.tab_setting_btn,
            R.drawable.tab_expressage_btn,
            R.drawable.tab_my_btn};

    private String[] tabTitles = new String[]{"设置", "我的快件", "我的"};

    /**
     * Cancelled in onDestroy. A cancelled Timer cannot schedule again, so each TabMain needs its
     * own.
     */
    private Timer timer = new Timer();

    /**
     * Null until onCreate. The counter task first fires 60 s after it is scheduled in onCreate, so
     * the handler finds this field set.
     */
    SharedPreferences countPreferences = null;

    SharedPreferences userPreferences;

    /**
     * Built in a field initializer, so it binds to the looper of the thread that creates the
     * activity.
     */
    Handler countHandler = new CountTimeHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        ViewUtils.inject(this);

        initExtras();
        initTabs();

        // Both preference files are opened before the timer starts and before any duty tap, since
        // CountTimeHandler and WorkStatusCallback write to them.
        userPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        countPreferences = getSharedPreferences("count", Context.MODE_PRIVATE);

        final Handler handler = new Handler();
        // The first event is posted 60 s after creation, then one every 60 s while the activity is
        // alive.
        handler.postDelayed(new PeriodicEventPoster(this, handler), 60000);

        startCountTimer();
        dayOnOffButton.setOnClickListener(new DayOnOffClickListener(this));
        // Registered after the views are injected, so onEvent has titleView and dayOnOffButton to
        // update until it is unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops the counter task; the handler poster ends itself on its next run by checking
        // isDestroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Sends type=courier, the subtype (dayon or dayoff from DayOnOffClickListener) and the session
     * token as a POST body to AppConfig.API_URL. WorkStatusCallback handles the reply
     * asynchronously.
     */
    public void postWorkStatus(String status) {
        HttpUtils http = new HttpUtils();

        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        RequestParams params = new RequestParams();
        httpRequestBuilder.setUrl(com.belvevik.AppConfig.API_URL);
        httpRequestBuilder.setMethod(HttpRequest.HttpMethod.POST);
        params.addBodyParameter("type", "courier");
        params.addBodyParameter("subtype", status);
        params.addBodyParameter("token", HumminbirdApp.token);
        httpRequestBuilder.setParams(params);
        http.send(
                httpRequestBuilder.getMethod(),
                httpRequestBuilder.getUrl(),
                httpRequestBuilder.getParams(),
                new WorkStatusCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is consumed here without any action.
        if (item.getItemId() == R.id.action_share) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void initExtras() {
    }

    public void loadWorkStatus() {
        AppService appService = new AppService();
        appService.load(this, new NoOpLoadCallback(this));
    }

    private void initTabs() {
        inflater = LayoutInflater.from(this);

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        int count = tabClasses.length;

        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabClasses[i], null);

        }
        // Tab 1 is selected before the change listener is attached, so startup runs no audit
        // redirect, and the title and button are set by hand below.
        tabHost.setCurrentTab(1);

        if (HumminbirdApp.onlineStatus.equals("0")) {
            dayOnOffButton.setBackgroundResource(R.drawable.icon_dayoff);
            titleView.setText("下班休息中");
        } else {
            titleView.setText("上班抢单中");
            dayOnOffButton.setBackgroundResource(R.drawable.icon_dayon);
        }

        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    private View createTabView(int id) {
        // Inflated without a parent. id indexes tabIcons and tabTitles, so it must lie from 0 to
        // 2.
        View view = inflater.inflate(R.layout.tab_item_view, null);
        ((ImageView) view.findViewById(R.id.imageview)).setImageResource(tabIcons[id]);
        ((TextView) view.findViewById(R.id.textview)).setText(tabTitles[id]);
        return view;
    }

    public void selectFirstTab() {
        // This goes through TabChangeListener, which may send the user straight back to tab 1
        // while the account audit is pending or has failed.
        tabHost.setCurrentTab(0);
    }

    @Override
    public void onBackPressed() {
        // Only tab 1 needs a second press. Example: with the last press at 0, a press at 10000 ms
        // shows the toast; a press at 11500 ms (gap 1500, not over 2000) exits. On tab 0 or 2, any
        // press exits.
        if (System.currentTimeMillis() - lastBackPressTime > BACK_PRESS_INTERVAL && tabHost.getCurrentTab() == 1) {
            lastBackPressTime = System.currentTimeMillis();
            CustomToast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            // After finish, the whole process is killed, which also stops the timer thread and any
            // pending handler posts.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void startCountTimer() {
        TimerTask task = new CountTimerTask(TabMain.this);
        // The first tick comes after 60 s, then one every 60 s, and each tick adds one to
        // countTime.
        timer.schedule(task, 60000, 60000);
    }

    /**
     * EventBus delivers OnWorkStatusEvent here by the onEvent name. It redraws the duty button and
     * title from onlineStatus, with "0" as off duty, the same way initTabs does.
     */
    public void onEvent(OnWorkStatusEvent event) {
        if (HumminbirdApp.onlineStatus.equals("0")) {
            dayOnOffButton.setBackgroundResource(R.drawable.icon_dayoff);
            titleView.setText("下班休息中");
        } else {
            titleView.setText("上班抢单中");
            dayOnOffButton.setBackgroundResource(R.drawable.icon_dayon);
        }
    }

}
