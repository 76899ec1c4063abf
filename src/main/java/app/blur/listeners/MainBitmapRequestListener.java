/*
 * Glide request listener for MainActivity that watches loads without acting on them. Both
 * callbacks return false, which under Glide's RequestListener contract lets Glide handle the error
 * or set the drawable on the target itself.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.MainActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MainBitmapRequestListener implements RequestListener<String, GlideDrawable> {
    public final MainActivity activity;

    public MainBitmapRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                     boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {

        return false;
    }
}
