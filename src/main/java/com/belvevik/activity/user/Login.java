/*
 * Signs the user in with phone and password, or opens the registration screen. The data object of
 * a successful reply is copied into static fields on HumminbirdApp and saved to shared
 * preferences. The main tab screen then opens and this one closes. The saved phone number is read
 * back to prefill the field on the next visit.
 */
package com.belvevik.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvevik.R;
import com.belvevik.TabMain;
import com.belvevik.activity.BaseActivity;
import com.belvevik.api.AppService;
import com.belvevik.app.HumminbirdApp;
import com.belvevik.net.ApiCallback;
import com.belvevik.net.response.ApiResponse;
import com.belvevik.widget.CustomToast;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：成功后保存登录信息并进入主界面
 */
public class Login extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.et_phone)
    EditText phoneEdit;

    @ViewInject(R.id.et_password)
    EditText passwordEdit;

    @ViewInject(R.id.btn_login)
    Button loginButton;

    @ViewInject(R.id.btn_registe)
    Button registeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ViewUtils.inject(this);
        // Gives an empty string when no earlier login saved a number.
        phoneEdit.setText(HumminbirdApp.preferences.getString("MOBILE", ""));
        loginButton.setOnClickListener(this);
        registeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and any view other than the register button is treated
        // as login.
        if (v.getId() == R.id.btn_registe) {
            startActivity(new Intent(this, Registe1.class));
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // The phone is trimmed, but the password is sent exactly as typed, spaces included.
        if (phone.length() == 0 || password.length() == 0) {
            CustomToast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        AppService.post(this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    saveLogin(new ApiResponse(String.valueOf(result)).getData());
                } catch (JSONException e) {
                    onError("登录失败");
                    return;
                }
                startActivity(new Intent(Login.this, TabMain.class));
                finish();
            }

            @Override
            public void onError(String message) {
                CustomToast.makeText(Login.this, message, Toast.LENGTH_SHORT).show();
            }
        }, "type", "user", "subtype", "login", "mobile", phone, "password", password);
    }

    private void saveLogin(JSONObject data) throws JSONException {
        // getString throws when the token is missing, so nothing below runs and no preference is
        // written. The other fields use optString and become empty strings instead.
        HumminbirdApp.token = data.getString("token");
        HumminbirdApp.userId = data.optString("id");
        HumminbirdApp.mobile = data.optString("mobile");
        HumminbirdApp.verifyStatus = data.optString("verify");
        HumminbirdApp.auditStatus = data.optString("audit");
        // Defaults to "0" when the server leaves the field out.
        HumminbirdApp.onlineStatus = data.optString("isonline", "0");
        // "1" marks the user as logged in and is stored under "STATUS".
        HumminbirdApp.loginStatus = "1";
        // commit writes synchronously, so the values are stored before the main screen starts.
        HumminbirdApp.editor.putString("TOKEN", HumminbirdApp.token)
                .putString("STATUS", HumminbirdApp.loginStatus)
                .putString("ID", HumminbirdApp.userId)
                .putString("MOBILE", HumminbirdApp.mobile)
                .putString("VERIFY", HumminbirdApp.verifyStatus)
                .putString("AUDIT", HumminbirdApp.auditStatus)
                .putString("isonline", HumminbirdApp.onlineStatus)
                .commit();
    }
}
