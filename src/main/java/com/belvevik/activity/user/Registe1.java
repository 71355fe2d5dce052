/*
 * Registers an account in two steps on one screen: first request an SMS code for the phone number,
 * then submit phone, code and password. Both buttons share one listener, and both require a phone
 * number first. A successful registration opens the login screen and closes this one. Replies to a
 * code request only show the server's message.
 */
package com.belvevik.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.activity.BaseActivity;
import com.belvevik.api.AppService;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.response.ApiResponse;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 注册：手机号、验证码与密码，成功后去登录
 */
public class Registe1 extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.et_phone)
    EditText phoneEdit;

    @ViewInject(R.id.et_code)
    EditText codeEdit;

    @ViewInject(R.id.et_password)
    EditText passwordEdit;

    @ViewInject(R.id.btn_sendCode)
    Button sendCodeButton;

    @ViewInject(R.id.btn_registe)
    Button registeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe1);
        ViewUtils.inject(this);
        sendCodeButton.setOnClickListener(this);
        registeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getText().toString().trim();
        // This is checked before the button id, so an empty phone blocks both sending a code and
        // registering.
        if (phone.length() == 0) {
            showToast("请输入手机号");
        } else if (v.getId() == R.id.btn_sendCode) {
            // Code type 1 is passed to the server as "codetype".
            new AppService().sendVerifyCode(this, phone, 1, new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    showToast(new ApiResponse(String.valueOf(result)).getMessage());
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                }
            });
        } else {
            // Code and password are not checked locally. The server's reply decides, and its
            // message is shown in either case.
            AppService.post(this, new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    showToast(new ApiResponse(String.valueOf(result)).getMessage());
                    startActivity(new Intent(Registe1.this, Login.class));
                    finish();
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                }
            }, "type", "user", "subtype", "register", "mobile", phone,
                    "code", codeEdit.getText().toString().trim(), "password", passwordEdit.getText().toString());
        }
    }

    /**
     * Every message on this screen is shown as a short toast.
     */
    private void showToast(String text) {
        CustomToast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
