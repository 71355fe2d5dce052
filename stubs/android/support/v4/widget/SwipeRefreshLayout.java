// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout that calls onRefresh when
// its list, scrolled to the top, is pulled down, and shows a progress bar while refreshing.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private final ProgressBar progress;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first colour is used. The support library's SwipeRefreshLayout cycles its spinner
     * through all the colours given.
     */
    public void setColorSchemeResources(int... colorResIds) {
        progress.setIndeterminateTintList(getContext().getColorStateList(colorResIds[0]));
    }

    public void setRefreshing(boolean refreshing) {
        progress.setVisibility(refreshing ? VISIBLE : GONE);
        progress.bringToFront();
    }

    public boolean isRefreshing() {
        return progress.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !getChildAt(0).canScrollVertically(-1)
                && event.getY() - downY > getResources().getDisplayMetrics().density * 64) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !isRefreshing() && listener != null) {
            setRefreshing(true);
            listener.onRefresh();
        }
        return true;
    }
}
