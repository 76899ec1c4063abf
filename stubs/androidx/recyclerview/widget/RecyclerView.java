// Stand-in (working replacement) for AndroidX RecyclerView: a LinearLayout that creates and binds one child per adapter item (no scrolling, no recycling) and passes touches to its item touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    /** The listener that intercepted the current gesture; it gets the rest of it. */
    public OnItemTouchListener activeListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the children out in the manager's orientation. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /** Children appear at once: nothing is animated. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Drops the old children and creates and binds one per item; setting it again refreshes. */
    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The child whose bounds hold the point (this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x <= c.getRight() && y >= c.getTop() && y <= c.getBottom()) {
                return c;
            }
        }
        return null;
    }

    /** Children are in adapter order; -1 for a view that is not a child. */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /**
     * Each event goes to the item touch listeners first: once one intercepts, it gets the rest of
     * the gesture through onTouchEvent. Otherwise the children get it as usual. With listeners,
     * the gesture is kept so they see every event of it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeListener = null;
        }
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            return true;
        }
        for (OnItemTouchListener l : touchListeners) {
            if (l.onInterceptTouchEvent(this, e)) {
                activeListener = l;
                return true;
            }
        }
        return super.dispatchTouchEvent(e) || !touchListeners.isEmpty();
    }

    /** Item count, holder creation and binding. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The type setItemAnimator takes. */
    public abstract static class ItemAnimator {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e);

        void onTouchEvent(RecyclerView view, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }
}
