// Stand-in for the support library's ActionBarActivity, under the (obfuscated) names the app calls,
// built on the platform Activity and its ActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends Activity {
    /** The support action bar; c(boolean) shows the home-as-up arrow. */
    public class a {
        public void c(boolean showHomeAsUp) {
            if (getActionBar() != null) getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a l() {
        return new a();
    }

    public a getSupportActionBar() {
        return l();
    }
}
