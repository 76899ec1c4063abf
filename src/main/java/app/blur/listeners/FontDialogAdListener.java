package app.blur.listeners;

import c.g.b.a.a.b_2;

import com.auto.blur.background.activity.FontDialogActivity;

public class FontDialogAdListener extends b_2 {
    public final FontDialogActivity activity;

    public FontDialogAdListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * The error code is ignored, and nothing on the activity changes.
     */
    @Override
    public void a(int errorCode) {
    }
}
