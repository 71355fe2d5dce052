// Stand-in for the support library's MenuItemCompat (obfuscated name q): b(item) gives its action provider.
package android.support.v4.view;

import android.view.ActionProvider;
import android.view.MenuItem;

public class q {
    public static ActionProvider b(MenuItem item) {
        return item.getActionProvider();
    }
}
