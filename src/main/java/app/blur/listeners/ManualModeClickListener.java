/*
 * Puts the manual blur screen into brush mode. It shows the manual button pressed and the other
 * three unpressed, calls enterBrushMode, and swaps the fourth layout out for the third.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualModeClickListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;

    public ManualModeClickListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.manualButton.setImageResource(R.drawable.manual_press);
        this.activity.resetImage.setImageResource(R.drawable.reset_unpresed);
        this.activity.repairButton.setImageResource(R.drawable.original_unpress);
        this.activity.zoomButton.setImageResource(R.drawable.zoom_unpress);
        this.activity.enterBrushMode();
        // GONE rather than INVISIBLE, so the hidden fourth layout takes up no space while the
        // third is shown.
        this.activity.fourthLayout.setVisibility(View.GONE);
        this.activity.thirdLayout.setVisibility(View.VISIBLE);
    }
}
