package app.blur.listeners;

import com.auto.blur.background.activity.FontDialogActivity;

public class FontDialogSizeListener implements c.e.a.g_2 {
    public final FontDialogActivity activity;

    public FontDialogSizeListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int size) {
    }
}
