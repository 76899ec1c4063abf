/*
 * Switches the manual-blur screen to restore mode. Of the four tool buttons, only the repair
 * button gets its pressed image and the others are set to unpressed; then the activity changes
 * mode.
 */
package app.blur.editor.core.listeners;

import android.view.View;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.ManualBlur_Activity;

/**
 * "Remove Blur": the repair button shows pressed and the brush paints the sharp photo back.
 */
public class OriginalImageClick implements View.OnClickListener {
    public final ManualBlur_Activity activity;

    public OriginalImageClick(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.manualButton.setImageResource(R.drawable.manual_unpress);
        this.activity.resetImage.setImageResource(R.drawable.reset_unpresed);
        this.activity.repairButton.setImageResource(R.drawable.original_press);
        this.activity.zoomButton.setImageResource(R.drawable.zoom_unpress);
        // The lines above only swap images; this call is what changes how touches act.
        this.activity.enterRestoreMode();
    }
}
