/*
 * Puts the manual-blur screen into pan mode. The manual, reset and repair buttons are first set to
 * their unpressed images and the zoom button to its pressed one, so a single tool looks active.
 */
package app.blur.editor.core.listeners;

import android.view.View;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.ManualBlur_Activity;

/**
 * "Zoom Image": the zoom button shows pressed and touches zoom and pan the photo.
 */
public class ZoomClickListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;

    public ZoomClickListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.manualButton.setImageResource(R.drawable.manual_unpress);
        this.activity.resetImage.setImageResource(R.drawable.reset_unpresed);
        this.activity.repairButton.setImageResource(R.drawable.original_unpress);
        this.activity.zoomButton.setImageResource(R.drawable.zoom_press);
        // The image swaps are visual only; this call switches touch handling.
        this.activity.enterPanMode();
    }
}
