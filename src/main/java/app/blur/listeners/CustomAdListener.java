package app.blur.listeners;

import com.auto.blur.background.activity.CustomAdActivity;

/**
 * Overrides only a(int), with an empty body.
 */
public class CustomAdListener extends c.g.b.a.a.b_2 {
    public final CustomAdActivity activity;
    public CustomAdListener(CustomAdActivity activity) {
        this.activity=activity;
    }
    @Override
    public void a(int errorCode) {
    }

}
