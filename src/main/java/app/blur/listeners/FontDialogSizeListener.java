/*
 * Colour-selected callback with an empty body, so a live selection in the picker has no effect on
 * the activity.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.FontDialogActivity;
import com.flask.colorpicker.OnColorSelectedListener;

public class FontDialogSizeListener implements OnColorSelectedListener {
    public final FontDialogActivity activity;

    public FontDialogSizeListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
    }
}
