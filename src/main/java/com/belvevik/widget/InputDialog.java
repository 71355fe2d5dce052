/*
 * Builds a dialog in code with a numeric code field above two buttons. Confirm copies the trimmed
 * entry into the shared static inputCode, runs the caller's listener and then closes the dialog.
 * Resend only forwards to its own listener. The getters expose the three views so callers can
 * drive them directly.
 */
package com.belvevik.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入对话框：确定时输入的验证码存入 inputCode，重发请求新的验证码
 */
public class InputDialog extends Dialog {
    /**
     * Static, so every dialog shares one value and it outlives dismissal; it stays empty until the
     * first confirm.
     */
    public static String inputCode = "";
    private final EditText codeText;
    private final Button confirmButton;
    private final Button resendButton;

    public InputDialog(Context context, String title) {
        super(context);
        setTitle(title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeText = new EditText(context);
        codeText.setInputType(InputType.TYPE_CLASS_NUMBER);
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        resendButton = new Button(context);
        resendButton.setText("重发验证码");
        layout.addView(codeText);
        layout.addView(confirmButton);
        layout.addView(resendButton);
        setContentView(layout);
    }

    public void setOnConfirmListener(final View.OnClickListener listener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is stored before the caller's listener runs so that the listener can
                // read it, and dismiss comes last; a null listener throws only when the button is
                // clicked.
                inputCode = codeText.getText().toString().trim();
                listener.onClick(v);
                dismiss();
            }
        });
    }

    public void setOnResendListener(View.OnClickListener listener) {
        resendButton.setOnClickListener(listener);
    }

    public EditText getCodeText() {
        return codeText;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getResendButton() {
        return resendButton;
    }
}
