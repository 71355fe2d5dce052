// Stand-in for the support library's FragmentManager (obfuscated name x), wrapping the platform one.
package android.support.v4.app;

import android.app.FragmentManager;

public class x {
    private final FragmentManager manager;

    public x(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager a() {
        return manager;
    }
}
