/*
 * Sends the text the user types as feedback to the server and closes the screen on success.
 */
package com.belvevik.activity.user;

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
 * 意见反馈
 */
public class Advise extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.et_advise)
    EditText adviseEdit;

    @ViewInject(R.id.btn_submit)
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        ViewUtils.inject(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = adviseEdit.getText().toString().trim();
        // The text is trimmed first, so input of only spaces is rejected with a prompt and no
        // request is sent.
        if (content.length() == 0) {
            CustomToast.makeText(this, "请输入您的意见", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text is what gets sent. On error the toast shows the server or network
        // message, and the input stays in place for a retry.
        AppService.post(this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                CustomToast.makeText(Advise.this, new ApiResponse(String.valueOf(result)).getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String message) {
                CustomToast.makeText(Advise.this, message, Toast.LENGTH_SHORT).show();
            }
        }, "type", "advise", "content", content);
    }
}
