/*
 * Activity whose toolbar serves as the action bar, with a navigation drawer toggled from that
 * toolbar and a share action whose intent is a bare text SEND. onCreate injects views, then
 * initToolbar sets up the toolbar and its menu listener, then onPreInit links the drawer toggle.
 * The toggle needs both toolbar and drawerLayout to be set, so this order is required.
 */
package com.belvevik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.belvevik.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Main extends BaseActivity {

    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    @ViewInject(R.id.drawer)
    DrawerLayout drawerLayout;

    private ShareActionProvider shareActionProvider;

    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewUtils.inject(this);

        initToolbar();
        onPreInit();
    }

    public void initToolbar() {
        // Reassigns toolbar through BaseActivity.findView, using the same id that was injected.
        toolbar = findView(R.id.toolbar);

        toolbar.setTitle("车及送");
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(new
                MainMenuListener(this));

        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so this
        // call must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.drawerOpen, R.string.drawerClose);

        // syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
        // state.
        drawerToggle.syncState();
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_share);
        // If the action_share item does not carry a ShareActionProvider, this cast or the
        // setShareIntent call below throws.
        shareActionProvider = (ShareActionProvider)
                MenuItemCompat.getActionProvider(item);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareActionProvider.setShareIntent(shareIntent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
