package app.blur.listeners;

import com.auto.blur.background.activity.MainActivity;

/**
 * Request listener for the main screen whose two callbacks both return false without any other
 * effect.
 */
public class MainImageRequestListener implements c.d.a.h.d_2<String, c.d.a.d.d.b.b_2> {
    public final MainActivity activity;

    public MainImageRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Exception e, String model, c.d.a.h.b.j<c.d.a.d.d.b.b_2> target,
                     boolean isFirstResource) {
        // Failure callback: returns false and does nothing else.
        return false;
    }

    @Override
    public boolean a(c.d.a.d.d.b.b_2 resource, String model, c.d.a.h.b.j<c.d.a.d.d.b.b_2> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {

        // Success callback: returns false; the resource and target are left untouched.
        return false;
    }
}
