/*
 * Builds the settings tab: it inflates and caches one root view, reads six on/off preferences from
 * settingInfo and sets each toggle. It mirrors three of them into HumminbirdApp statics and keeps
 * each as a "1" or "0" string flag. uploadSettings joins the six flags into one string and sends
 * it through AppService.saveSettings with SettingsSaveCallback. Taps on the dial and version rows
 * start a dial or an update check.
 */
package com.belvevik.expressage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvevik.R;
import com.belvevik.api.AppService;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.fragment.BaseTabFragment;
import com.belvevik.update.AppVersionUtils;
import com.belvevik.update.DialUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 设置标签页。
 */
public class SettingsFragment extends BaseTabFragment implements
        View.OnClickListener {
    @ViewInject(R.id.tv_dial)
    TextView dialText;

    @ViewInject(R.id.switch_ispush)
    ToggleButton pushSwitch;

    @ViewInject(R.id.switch_isLJVoice)
    ToggleButton ljVoiceSwitch;

    @ViewInject(R.id.switch_isLJzd)
    ToggleButton ljAutoSwitch;

    @ViewInject(R.id.switch_isDriverVoice)
    ToggleButton driverVoiceSwitch;

    @ViewInject(R.id.switch_isDriverzd)
    ToggleButton driverAutoSwitch;

    @ViewInject(R.id.switch_isScrambleSuccess)
    ToggleButton scrambleSuccessSwitch;

    @ViewInject(R.id.tv_checkUpdate)
    TextView checkUpdateText;

    /**
     * Cached so the layout is inflated only once; the detach step in onCreateView makes reuse
     * possible.
     */
    View rootView;

    SharedPreferences prefs;

    /**
     * Each flag holds "1" or "0" once initData has run. Before that it is empty, so uploadSettings
     * would send fewer than six characters.
     */
    String pushFlag = "";
    String ljVoiceFlag = "";
    String ljAutoFlag = "";
    String driverVoiceFlag = "";
    String driverAutoFlag = "";
    String scrambleFlag = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_setting, null);
        }
        // Detaches a reused view from its old container before the framework attaches it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        ViewUtils.inject(this, rootView);
        // prefs must be set before initData, which reads every toggle from it.
        prefs = getActivity().getSharedPreferences("settingInfo",
                Context.MODE_PRIVATE);
        this.initData();
        this.afterInitData();
        this.dialText.setOnClickListener(this);
        this.checkUpdateText.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void initData() {
        super.initData();

        // 版本号
        this.checkUpdateText.setText("v"
                + AppVersionUtils.getVersionName(getActivity()));
        // Fixed text for display only; the tap action in onClick goes through DialUtils and does
        // not read this text.
        this.dialText.setText("4000000000");

        // 接收推送通知
        this.pushSwitch.setChecked(this.prefs.getBoolean("isPush", true));
        // Each getBoolean call defaults to true, so with no saved settings every toggle shows on
        // and every flag is "1".
        if (this.prefs.getBoolean("isPush", true)) {
            this.pushFlag = "1";
        } else {
            this.pushFlag = "0";
        }

        // LJ 语音开关
        this.ljVoiceSwitch
                .setChecked(this.prefs.getBoolean("isLJVoice", true));
        // The LJ voice toggle also sets the app-wide HumminbirdApp.soundEnabled.
        if (this.prefs.getBoolean("isLJVoice", true)) {
            HumminbirdApp.soundEnabled = true;
            this.ljVoiceFlag = "1";
        } else {
            HumminbirdApp.soundEnabled = false;
            this.ljVoiceFlag = "0";
        }

        // LJ zd 开关
        this.ljAutoSwitch.setChecked(this.prefs.getBoolean("isLJzd", true));
        // The LJ zd toggle is mirrored into HumminbirdApp.vibrateEnabled.
        if (this.prefs.getBoolean("isLJzd", true)) {
            this.ljAutoFlag = "1";
            HumminbirdApp.vibrateEnabled = true;
        } else {
            HumminbirdApp.vibrateEnabled = false;
            this.ljAutoFlag = "0";
        }

        // 司机语音开关
        this.driverVoiceSwitch.setChecked(this.prefs.getBoolean(
                "isDriverVoice", true));
        // The two driver toggles only set their flags; no static is updated for them.
        if (this.prefs.getBoolean("isDriverVoice", true)) {
            this.driverVoiceFlag = "1";
        } else {
            this.driverVoiceFlag = "0";
        }

        // 司机 zd 开关
        this.driverAutoSwitch.setChecked(this.prefs.getBoolean("isDriverzd",
                true));
        if (this.prefs.getBoolean("isDriverzd", true)) {
            this.driverAutoFlag = "1";
        } else {
            this.driverAutoFlag = "0";
        }

        // 抢单成功开关
        this.scrambleSuccessSwitch.setChecked(this.prefs.getBoolean(
                "isScrambleSuccess", true));
        // Scramble success sets HumminbirdApp.isScrambleSuccess as well as its flag.
        if (this.prefs.getBoolean("isScrambleSuccess", true)) {
            this.scrambleFlag = "1";
            HumminbirdApp.isScrambleSuccess = true;
        } else {
            this.scrambleFlag = "0";
            HumminbirdApp.isScrambleSuccess = false;
        }

        // 控件事件监听设置
        this.pushSwitch
                .setOnCheckedChangeListener(new PushSwitchListener(this));
        this.ljVoiceSwitch
                .setOnCheckedChangeListener(new LjVoiceSwitchListener(this));
        this.ljAutoSwitch.setOnCheckedChangeListener(new LjZdSwitchListener(
                this));
        this.driverVoiceSwitch
                .setOnCheckedChangeListener(new DriverVoiceSwitchListener(
                        this));
        this.driverAutoSwitch
                .setOnCheckedChangeListener(new DriverZdSwitchListener(
                        this));
        this.scrambleSuccessSwitch
                .setOnCheckedChangeListener(new ScrambleSwitchListener(
                        this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dial:
                // Passes the application context rather than the activity.
                DialUtils.dial(getActivity().getApplicationContext());
                break;
            case R.id.tv_checkUpdate:
                AppService service = new AppService();
                // SettingsUpdateCheckCallback receives the update-check result and holds this
                // fragment.
                service.checkUpdate(getActivity(), new SettingsUpdateCheckCallback(this));
                break;
        }
    }

    /**
     * 提交各开关拼成的设置参数
     */
    public void uploadSettings() {
        // The flag order is push, LJ voice, LJ zd, driver voice, driver zd, scramble. For example,
        // all toggles on except driver voice gives "111011".
        AppService appService = new AppService();
        appService.saveSettings(
                getActivity(),
                new StringBuilder().append(this.pushFlag)
                        .append(this.ljVoiceFlag).append(this.ljAutoFlag)
                        .append(this.driverVoiceFlag).append(this.driverAutoFlag)
                        .append(this.scrambleFlag).toString(),
                new SettingsSaveCallback(this));
    }
}
