package app.blur.listeners;

import com.auto.blur.background.activity.MainActivity;

/**
 * Same shape as MainImageRequestListener: both callbacks return false with no side effects.
 */
public class MainBitmapRequestListener implements c.d.a.h.d_2<String, c.d.a.d.d.b.b_2> {
    public final MainActivity activity;

    public MainBitmapRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Exception e, String model, c.d.a.h.b.j<c.d.a.d.d.b.b_2> target,
                     boolean isFirstResource) {
        // Failure path returns false with no other action.
        return false;
    }

    @Override
    public boolean a(c.d.a.d.d.b.b_2 resource, String model, c.d.a.h.b.j<c.d.a.d.d.b.b_2> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {

        // Success path returns false with no other action.
        return false;
    }
}
