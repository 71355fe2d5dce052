/*
 * Supplies fragments and their tab titles to a ViewPager from two caller-owned lists, both read by
 * position.
 */
package com.belvevik.expressage;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	ArrayList<Fragment> fragments;
	ArrayList<String> titles;

	public TabPagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs at least as many entries as fragments, since the page count comes from
		// fragments alone; with three fragments and two titles, position 2 throws
		// IndexOutOfBoundsException.
		return titles.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

}
