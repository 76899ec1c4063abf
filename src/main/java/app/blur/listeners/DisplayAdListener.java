package app.blur.listeners;

import c.g.b.a.a.b_2;

import com.auto.blur.background.activity.DisplayImageActivity;

public class DisplayAdListener extends b_2 {
    public final DisplayImageActivity activity;

    public DisplayAdListener(final DisplayImageActivity activity) {
        this.activity = activity;
    }

    /**
     * The error code is ignored, and nothing on the activity changes.
     */
    @Override
    public void a(int errorCode) {
    }
}
