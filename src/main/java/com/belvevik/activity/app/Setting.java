/*
 * Settings screen with a toolbar whose up arrow closes it and two text entries: one dials through
 * DialUtils, and the other (the tv_checkUpdate view) opens ProblemExpressage.
 */
package com.belvevik.activity.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.activity.expressage.ProblemExpressage;
import com.belvevik.update.DialUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Setting extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.tv_dial)
    TextView dialText;
    @ViewInject(R.id.tv_checkUpdate)
    TextView checkUpdateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Injection fills the @ViewInject fields, so it must run before the listeners below
        // dereference dialText and checkUpdateText.
        ViewUtils.inject(this);
        initToolbar();
        dialText.setOnClickListener(this);
        checkUpdateText.setOnClickListener(this);
    }

    public void initToolbar() {
        // Looks the toolbar up again by id, which yields the same view the injection already set.
        toolbar = findView(R.id.toolbar);
        toolbar.setTitle("快捷设置");
        setSupportActionBar(toolbar);
        // Shows the up arrow whose android.R.id.home click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Both views share this listener, so the view id picks the action; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_dial:
                DialUtils.dial(getApplicationContext());
                break;
            case R.id.tv_checkUpdate:
                startActivity(new Intent(this, ProblemExpressage.class));
                break;
        }
    }

}
