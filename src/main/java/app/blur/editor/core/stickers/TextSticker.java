package app.blur.editor.core.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker: the text laid out over its background drawable, in textPaint's colour and
 * typeface. updateLayout() fits the text to the drawable's bounds.
 */
public class TextSticker extends Sticker {
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public StaticLayout layout;

    public TextSticker(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Shrinks the text size from the drawable's height until the text fits its bounds. */
    public void updateLayout() {
        Rect bounds = drawable.getBounds();
        float size = bounds.height();
        do {
            textPaint.setTextSize(size--);
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, bounds.width()).setAlignment(alignment).build();
        } while (layout.getHeight() > bounds.height() && size > 1);
    }

    /** Draws the background, then the text centred vertically on it. */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        canvas.translate(x, y + (drawable.getBounds().height() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
