/*
 * Plain Button subclass with only the layout-inflation constructor and no added behavior.
 */
package com.belvevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 矩形按钮
 */
public class ButtonRectangle extends Button {
    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
