/*
 * Handles the reset button on the manual blur screen by updating the button images and asking the
 * activity for its confirmation dialog. No image data is changed here.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.ManualBlur_Activity;

public class ModeResetClickListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;

    public ModeResetClickListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Marks only the reset button as pressed before showConfirmDialog. The other three buttons
        // show unpressed.
        this.activity.manualButton.setImageResource(R.drawable.manual_unpress);
        this.activity.resetImage.setImageResource(R.drawable.reset_presed);
        this.activity.repairButton.setImageResource(R.drawable.original_unpress);
        this.activity.zoomButton.setImageResource(R.drawable.zoom_unpress);
        // The buttons are updated first, so the reset button already looks pressed while the
        // confirmation dialog is open.
        this.activity.showConfirmDialog();
    }
}
