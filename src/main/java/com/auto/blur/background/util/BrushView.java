package com.auto.blur.background.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush cursor over the photo: a circle of radius at posX, posY - offset (where the stroke
 * lands), and the lasso path traced by start/move. Mode 0 hides it.
 */
public class BrushView extends View {
    public Path strokePath = new Path();
    public int offset;
    public float posX;
    public float posY;
    public float radius;
    private int mode = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void start(float x, float y) {
        strokePath.moveTo(x, y - offset);
        invalidate();
    }

    public void move(float x, float y) {
        strokePath.lineTo(x, y - offset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 0) {
            return;
        }
        canvas.drawPath(strokePath, paint);
        canvas.drawCircle(posX, posY - offset, radius, paint);
    }
}
