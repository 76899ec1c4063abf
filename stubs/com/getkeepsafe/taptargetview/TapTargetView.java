// Stand-in (working replacement) for the showcase library's view: an overlay over the activity's content.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shades the screen around a circle on the target view and writes the title and description
 * beside it; a tap anywhere calls the listener's onTargetClick(view).
 */
public class TapTargetView extends TextView {
    public final TapTarget target;
    public final Listener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        this.target = target;
        this.listener = listener;
        setText(target.title + "\n" + target.description);
        setTextColor(Color.WHITE);
        setTextSize(18);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setClickable(true);
    }

    /** Adds the overlay for this target over the activity's content. */
    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /** Removes the overlay. */
    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        listener.onTargetClick(this);
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        target.view.getLocationInWindow(at);
        float cx = at[0] - self[0] + target.view.getWidth() / 2f;
        float cy = at[1] - self[1] + target.view.getHeight() / 2f;
        float r = target.radius * getResources().getDisplayMetrics().density;
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addCircle(cx, cy, r, Path.Direction.CW);
        paint.setColor(getContext().getColor(target.colorRes));
        paint.setAlpha(0xDD);
        canvas.drawPath(shade, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha(target.transparent ? 0 : 0x60);
        canvas.drawCircle(cx, cy, r, paint);
        // The text goes below the circle, or above it when the target is in the lower half.
        float top = cy > getHeight() / 2f
                ? cy - r - getLayout().getHeight() - getPaddingTop() - getPaddingBottom() : cy + r;
        canvas.save();
        canvas.translate(0, top);
        super.onDraw(canvas);
        canvas.restore();
    }

    /** Listener of one overlay; by default each event dismisses it. */
    public static class Listener {
        /** The overlay was tapped. */
        public void onTargetClick(TapTargetView view) {
            view.dismiss();
        }

        /** The overlay was cancelled. */
        public void onTargetCancel(TapTargetView view) {
            view.dismiss();
        }
    }
}
