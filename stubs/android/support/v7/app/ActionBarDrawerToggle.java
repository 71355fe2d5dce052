// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button opens
// and closes the drawer; syncState() syncs the button with the drawer's state.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBarDrawerToggle.this.drawerLayout.setOpen(!ActionBarDrawerToggle.this.drawerLayout.isOpen());
            }
        });
    }

    public void syncState() {
        // Sets the navigation button to the app's launcher icon, where the support library's
        // toggle shows its drawer-arrow indicator.
        toolbar.setNavigationIcon(activity.getApplicationInfo().icon);
        toolbar.setNavigationContentDescription(drawerLayout.isOpen() ? closeDescription : openDescription);
    }

    @Override
    public void onDrawerStateChanged(boolean open) {
        syncState();
    }
}
