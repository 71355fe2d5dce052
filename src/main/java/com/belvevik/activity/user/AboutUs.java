/*
 * Shows the app name and its version name in one text view, built once when the screen is created.
 */
package com.belvevik.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.update.AppVersionUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 关于我们：应用名与版本
 */
public class AboutUs extends BaseActivity {
    @ViewInject(R.id.tv_about)
    TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ViewUtils.inject(this);
        // The version name comes from AppVersionUtils and is joined to the app name with a space.
        aboutText.setText(getString(R.string.app_name) + " " + AppVersionUtils.getVersionName(this));
    }
}
