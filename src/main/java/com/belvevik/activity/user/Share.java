/*
 * Opens the system share chooser with the app name as plain text and closes at once, so this
 * activity never shows a layout of its own.
 */
package com.belvevik.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;

/**
 * 分享应用：交给系统的分享选择
 */
public class Share extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
        // Finishing right after startActivity leaves the chooser on screen.
        finish();
    }
}
