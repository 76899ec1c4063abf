// Stand-in (working replacement) for AndroidX ViewPager: a FrameLayout that shows one adapter page at a time; a horizontal swipe moves one page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    public final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    public PagerAdapter adapter;
    public int currentItem;
    public float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows page 0 of the new adapter. */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the shown page with the item (kept within the adapter's pages) and reports it to
     * the listeners, also when it is the page already shown.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
        removeAllViews();
        adapter.instantiateItem(this, currentItem);
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageScrolled(currentItem, 0f, 0);
            l.onPageSelected(currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The page gets the touches as usual; a lift far enough left or right of the press turns the page. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        super.dispatchTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
            if (Math.abs(dx) > slop) {
                int next = currentItem + (dx < 0 ? 1 : -1);
                if (adapter != null && next >= 0 && next < adapter.getCount()) {
                    setCurrentItem(next);
                }
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
