/*
 * Full-screen viewer that loads the image at the "path" intent extra into show_img through xUtils
 * BitmapUtils and closes on any touch.
 */
package com.belvevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

public class ImageShower extends Activity {
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshower);
        imageView = (ImageView) this.findViewById(R.id.show_img);
        BitmapUtils bitmapUtils_s = new BitmapUtils(this);
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        // A null, empty or whitespace-only path skips loading and leaves the view blank.
        if (path != null && path.trim().length() > 0)
            bitmapUtils_s.display(imageView, path);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first touch event that reaches the activity ends it, and returning true consumes
        // that touch.
        this.finish();

        return true;
    }

    @Override
    public void onResume() {
        super.onResume(); // Always call the superclass method first
    }

    @Override
    public void onPause() {
        super.onPause(); // Always call the superclass method first

    }

}
