// Stand-in for the support library's DrawerLayout: a FrameLayout whose drawer (its second child)
// is shown or hidden, telling the listener.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerStateChanged(boolean open);
    }

    private DrawerListener listener;
    private boolean open;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        if (getChildCount() > 1) getChildAt(1).setVisibility(open ? View.VISIBLE : View.GONE);
        if (listener != null) listener.onDrawerStateChanged(open);
    }
}
