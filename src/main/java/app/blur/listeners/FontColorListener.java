/*
 * Colour picker confirm handler that applies the picked colour to the sample text of the font
 * dialog activity.
 */
package app.blur.listeners;

import android.content.DialogInterface;

import com.auto.blur.background.activity.FontDialogActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

public class FontColorListener implements ColorPickerClickListener {
    public final FontDialogActivity activity;

    public FontColorListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int color, final Integer[] allColors) {
        // Only the text colour changes; the typeface and the tag on sampleText stay as they were.
        this.activity.sampleText.setTextColor(color);
    }
}
