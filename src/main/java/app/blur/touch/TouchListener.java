/*
 * Turns touches on a RecyclerView into item click and long-press callbacks without blocking
 * scrolling: each intercepted event goes through a GestureDetector, taps are reported here and
 * long presses from GestureListener.
 */
package app.blur.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public ItemClickCallback callback;

    public TouchListener(Context context, RecyclerView recyclerView, ItemClickCallback callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new GestureListener(this, recyclerView, callback));
    }

    // Reports a tap on a child item without consuming the event.
    @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Short-circuiting means the detector only sees events that land on a child while a
        // callback is set.
        if (child != null && callback != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Never claiming the stream leaves scrolling to RecyclerView, which is also why
        // onTouchEvent stays empty.
        return false;
    }

    @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

    }

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
        void onItemLongPress(View view, int position);
    }
}
