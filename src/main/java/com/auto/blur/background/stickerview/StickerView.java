package com.auto.blur.background.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.blur.editor.core.stickers.Sticker;

import java.util.ArrayList;

/**
 * The frame over the photo: draws its children (the photo), then the stickers on top, so its
 * drawing is the composed picture. While unlocked, a sticker can be dragged.
 */
public class StickerView extends FrameLayout {
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public boolean locked;
    public Sticker dragged;
    public float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Places the sticker in the middle of the view, on top of the others. */
    public void addSticker(Sticker sticker) {
        sticker.x = (getWidth() - sticker.drawable.getBounds().width()) / 2f;
        sticker.y = (getHeight() - sticker.drawable.getBounds().height()) / 2f;
        stickers.add(sticker);
        invalidate();
    }

    public void insertSticker(Sticker sticker) {
        addSticker(sticker);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /** Down on a sticker picks the topmost one; moves drag it; a locked view takes no touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (int i = stickers.size() - 1; i >= 0 && dragged == null && !locked; i--) {
                if (stickers.get(i).contains(event.getX(), event.getY())) {
                    dragged = stickers.get(i);
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged != null) {
            dragged.x += event.getX() - lastX;
            dragged.y += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragged != null;
    }
}
