/*
 * Builds a dialog in code. The message sits in a padded text view, with a confirm button and a
 * cancel button stacked below it in a vertical layout. Each button first calls the listener stored
 * for it, if any, and then dismisses the dialog. A listener therefore runs while the dialog is
 * still showing and cannot keep it open. Three setters share each listener field, and the last
 * call wins. The buttons are exposed so callers can change their text or look.
 */
package com.belvevik.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题、内容、确定与取消按钮；按下按钮后对话框关闭
 */
public class ConfirmDialog extends Dialog {
    private final Button confirmButton;
    private final Button cancelButton;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        // Padding is in pixels, so its physical size varies with screen density.
        messageView.setPadding(32, 32, 32, 32);
        layout.addView(messageView);
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        // Confirm is added before cancel, so it sits above it.
        layout.addView(confirmButton);
        layout.addView(cancelButton);
        setContentView(layout);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only closes the dialog.
                if (confirmListener != null) confirmListener.onClick(v);
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) cancelListener.onClick(v);
                dismiss();
            }
        });
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * This overload takes a View.OnClickListener, not Dialog's own cancel listener type. It sets
     * the cancel button handler, not the back-press cancel callback.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * The listener set in the constructor stays on this button. Replacing it through
     * setOnClickListener would drop the built-in dismiss.
     */
    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
