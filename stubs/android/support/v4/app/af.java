// Stand-in for the support library's FragmentPagerAdapter (obfuscated name af): a(position) gives the
// fragment, c(position) its title, b() the count.
package android.support.v4.app;

public abstract class af {
    protected final x fragmentManager;

    public af(x fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment a(int position);

    public abstract CharSequence c(int position);

    public abstract int b();
}
