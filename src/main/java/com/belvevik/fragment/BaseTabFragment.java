/*
 * Every hook has an empty body, so a subclass overrides only the steps it needs.
 */
package com.belvevik.fragment;

import android.support.v4.app.Fragment;

/**
 * 标签页基类：子类在各步骤中加入自己的处理
 */
public class BaseTabFragment extends Fragment {
    public void bindListView() {
    }

    public void refreshOrders() {
    }

    public void initData() {
    }

    public void afterInitData() {
    }
}
