/*
 * Click listener that forwards every click to the AutoBlur_Activity's onBackPressed, so the
 * clicked view acts as a back button.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.AutoBlur_Activity;

public class AutoBlurBackClick implements View.OnClickListener{
    public final AutoBlur_Activity activity;
    public AutoBlurBackClick(AutoBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
