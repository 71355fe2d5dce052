// Stand-in for the support library's FragmentActivity; j() is its fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public x j() {
        return new x(getFragmentManager());
    }
}
