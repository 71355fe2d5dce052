// Stand-in for the support library's FragmentPagerAdapter: getItem(position) gives the fragment,
// getPageTitle(position) its title, getCount() the count.
package android.support.v4.app;

public abstract class FragmentPagerAdapter {
    protected final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    public abstract int getCount();
}
