// Stand-in for the support library's ActionBarActivity, built on the platform Activity and its ActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends Activity {
    /** The support action bar; setDisplayHomeAsUpEnabled(boolean) shows the home-as-up arrow. */
    public class ActionBar {
        public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
            if (getActionBar() != null) getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar();
    }
}
