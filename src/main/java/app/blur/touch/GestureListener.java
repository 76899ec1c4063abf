/*
 * Detector callbacks that acknowledge taps and turn long presses into item long-press reports for
 * the RecyclerView child under the finger.
 */
package app.blur.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerView recyclerView;
    public final TouchListener.ItemClickCallback callback;
    public final TouchListener touchListener;

    public GestureListener(TouchListener touchListener, RecyclerView recyclerView, TouchListener.ItemClickCallback callback) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    /**
     * True makes the detector's onTouchEvent return true on a tap's up event, which is
     * TouchListener's cue to report a click.
     */
    @Override public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Presses over empty space, or with no callback set, are dropped.
        if (child != null && callback != null) {
            callback.onItemLongPress(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
