package app.blur.editor.core.stickers;

import android.graphics.drawable.Drawable;

/**
 * A picture sticker (an emoji), drawn at its own size.
 */
public class ImageSticker extends Sticker {
    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
