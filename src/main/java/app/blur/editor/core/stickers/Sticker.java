package app.blur.editor.core.stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed on the StickerView, its top-left corner at x, y.
 */
public class Sticker {
    public Drawable drawable;
    public float x, y;

    /** Draws the drawable at x, y. */
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** Whether the point (in StickerView coordinates) lies on the sticker. */
    public boolean contains(float px, float py) {
        return drawable.getBounds().contains((int) (px - x), (int) (py - y));
    }
}
