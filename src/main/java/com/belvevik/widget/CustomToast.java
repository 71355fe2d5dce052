/*
 * Wraps a Toast built either from plain text or from a horizontal layout with an icon before the
 * text. show is the only way to display it.
 */
package com.belvevik.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义提示：文字，或图标加文字
 */
public class CustomToast {
    private final Toast toast;

    private CustomToast(Toast toast) {
        this.toast = toast;
    }

    public static CustomToast makeText(Context context, String text, int duration) {
        // Durations above 1 become Toast.LENGTH_LONG and other values pass through unchanged. For
        // example, 3000 becomes LENGTH_LONG, while 0 and 1 stay as given.
        return new CustomToast(Toast.makeText(context, text, duration > 1 ? Toast.LENGTH_LONG : duration));
    }

    public static CustomToast makeTextWithIcon(Context context, int iconId, String text, int duration) {
        // Built with the bare constructor so that setView can replace the default text layout.
        Toast toast = new Toast(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconId);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(icon);
        layout.addView(textView);
        toast.setView(layout);
        // Applies the same duration mapping as makeText.
        toast.setDuration(duration > 1 ? Toast.LENGTH_LONG : duration);
        return new CustomToast(toast);
    }

    public void show() {
        toast.show();
    }
}
