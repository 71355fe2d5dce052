/*
 * Handles clicks on Main's toolbar menu; share and settings both show the same long toast with the
 * app icon.
 */
package com.belvevik;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.belvevik.widget.CustomToast;

class MainMenuListener implements Toolbar.OnMenuItemClickListener {
    final Main activity;

    MainMenuListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                CustomToast.makeTextWithIcon(activity,
                        R.drawable.icon, "aha~", Toast.LENGTH_LONG).show();
                break;
            case R.id.action_settings:
                CustomToast.makeTextWithIcon(activity,
                        R.drawable.icon, "aha~", Toast.LENGTH_LONG).show();
                break;
        }

        // Returns true for every item, including ids not matched above, so each click counts as
        // handled.
        return true;
    }
}
