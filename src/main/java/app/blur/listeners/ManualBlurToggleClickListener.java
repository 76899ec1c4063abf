package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualBlurToggleClickListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;

    public ManualBlurToggleClickListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The name says toggle, but a click only runs activity.undo().
        this.activity.undo();
    }
}
