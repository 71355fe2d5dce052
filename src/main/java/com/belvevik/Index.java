/*
 * Entry screen with two buttons: one starts the registration flow (Registe1) and the other starts
 * the Login screen.
 */
package com.belvevik;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.belvevik.activity.BaseActivity;
import com.belvevik.activity.user.Login;
import com.belvevik.activity.user.Registe1;
import com.belvevik.widget.ButtonRectangle;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Index extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.btn_registe)
    ButtonRectangle registeButton;

    @ViewInject(R.id.btn_login)
    ButtonRectangle loginButton;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Fills the @ViewInject fields from the layout. It must follow setContentView, and the
        // listener setup below needs those fields to be non-null.
        ViewUtils.inject(this);

        registeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id picks the target screen; any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.btn_registe:
                startActivity(new Intent(this, Registe1.class));
                break;
            case R.id.btn_login:
                startActivity(new Intent(this, Login.class));
                break;
        }
    }
}
