/*
 * Base activity giving subclasses empty init hooks to override and a findViewById wrapper that
 * casts to the expected view type.
 */
package com.belvevik.activity;

import android.support.v7.app.ActionBarActivity;
import android.view.View;

public abstract class BaseActivity extends ActionBarActivity {

    public void onPreInit() {
    }

    public void onPostInit() {
    }

    /**
     * 根据id获取view
     */
    @SuppressWarnings({ "unchecked", "hiding" })
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

}
