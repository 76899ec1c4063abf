/*
 * Click listener that hands every click to the ManualBlur_Activity's onBackPressed, so the view
 * acts as a back button.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualBackClick implements View.OnClickListener{

    public final ManualBlur_Activity activity;
    public ManualBackClick(ManualBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
