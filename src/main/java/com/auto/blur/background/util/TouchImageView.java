package com.auto.blur.background.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that shows its bitmap scaled by currentZoom with its top-left corner at the
 * translation, so a view point p lies on bitmap pixel (p - translation) / zoom. A new image or
 * size fits the bitmap centred in the view. Two fingers zoom about their midpoint and move it;
 * one finger pans only when pan is on.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final PointF translation = new PointF();
    private final PointF last = new PointF();
    private float currentZoom = 1f;
    private float lastSpacing;
    private boolean pan;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public PointF getTransForm() {
        return new PointF(translation.x, translation.y);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int bw = d.getIntrinsicWidth();
        int bh = d.getIntrinsicHeight();
        currentZoom = Math.min((float) getWidth() / bw, (float) getHeight() / bh);
        translation.set((getWidth() - bw * currentZoom) / 2f, (getHeight() - bh * currentZoom) / 2f);
        applyMatrix();
    }

    private void applyMatrix() {
        matrix.setScale(currentZoom, currentZoom);
        matrix.postTranslate(translation.x, translation.y);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                last.set(midX(event), midY(event));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on panning from where it is.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(stay), event.getY(stay));
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    float factor = lastSpacing > 0 ? spacing / lastSpacing : 1f;
                    float mx = midX(event);
                    float my = midY(event);
                    // The bitmap point under the last midpoint ends up under the new midpoint.
                    translation.set(mx - (last.x - translation.x) * factor,
                            my - (last.y - translation.y) * factor);
                    currentZoom *= factor;
                    lastSpacing = spacing;
                    last.set(mx, my);
                    applyMatrix();
                } else if (pan) {
                    translation.offset(event.getX() - last.x, event.getY() - last.y);
                    last.set(event.getX(), event.getY());
                    applyMatrix();
                }
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float midX(MotionEvent event) {
        return (event.getX(0) + event.getX(1)) / 2f;
    }

    private static float midY(MotionEvent event) {
        return (event.getY(0) + event.getY(1)) / 2f;
    }
}
