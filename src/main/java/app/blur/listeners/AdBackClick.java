/*
 * Click listener that hands any click to the CustomAdActivity's onBackPressed, so the clicked view
 * behaves like the system back button.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.CustomAdActivity;

public class AdBackClick implements View.OnClickListener {

    public final CustomAdActivity activity;
    public AdBackClick(CustomAdActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
