/*
 * Swaps fragments in a container as tabs change. Each tab shows an empty placeholder view. Its
 * real content is a fragment created on first selection, then detached and reattached on later
 * switches. setup must run before addTab, because the placeholder factory and the change handler
 * use the context, manager and container id that setup stores. The host listens to its own tab
 * changes and passes each one on to a listener set through setOnTabChangedListener.
 */
package com.belvevik.widget;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 Fragment 为内容的 TabHost：setup(context, manager, containerId) 设置，addTab(spec, class, args) 添加标签
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Each entry holds tag, fragment class, arguments and created fragment. Slot 3 starts null and
     * is filled on first selection.
     */
    private final List<Object[]> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener externalListener;
    private Fragment current;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        setup();
        // super is used because the override below only stores an outside listener. Calling it
        // would leave TabHost with no listener, and onTabChanged here would never run.
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                View view = new View(context);
                view.setMinimumWidth(0);
                view.setMinimumHeight(0);
                return view;
            }
        });
        // Recorded before the TabHost call, so onTabChanged can find this tag if that call selects
        // the tab.
        tabs.add(new Object[]{tabSpec.getTag(), fragmentClass, args, null});
        addTab(tabSpec);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        externalListener = listener;
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Object[] tab : tabs) {
            // Only the entry whose tag equals tabId is acted on. An unknown id changes nothing,
            // but still commits an empty transaction and notifies the outside listener.
            if (!tab[0].equals(tabId)) continue;
            // The shown fragment is detached, not removed, so its instance and state remain for
            // reattaching.
            if (current != null) transaction.detach(current);
            if (tab[3] == null) {
                // Created once, from the class name and stored arguments, and added to the
                // container under the tab tag.
                tab[3] = Fragment.instantiate(context, ((Class<?>) tab[1]).getName(), (Bundle) tab[2]);
                transaction.add(containerId, (Fragment) tab[3], tabId);
            } else {
                transaction.attach((Fragment) tab[3]);
            }
            current = (Fragment) tab[3];
        }
        // commitAllowingStateLoss avoids an exception when the switch happens after state was
        // saved. The cost is that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        // The outside listener is called only after the transaction has been committed.
        if (externalListener != null) externalListener.onTabChanged(tabId);
    }
}
