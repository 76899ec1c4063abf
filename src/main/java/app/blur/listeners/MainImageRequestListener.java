/*
 * Observes Glide image loads for MainActivity but changes nothing. Returning false from both
 * callbacks leaves Glide's normal handling in place: the error path on failure, and setting the
 * drawable on the target on success.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.MainActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MainImageRequestListener implements RequestListener<String, GlideDrawable> {
    public final MainActivity activity;

    public MainImageRequestListener(MainActivity activity) {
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
