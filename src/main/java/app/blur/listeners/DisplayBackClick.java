/*
 * Click listener that forwards any click to the DisplayImageActivity's onBackPressed, so the view
 * acts as a back button.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.DisplayImageActivity;

public class DisplayBackClick implements View.OnClickListener{

    public final DisplayImageActivity activity;
    public DisplayBackClick(DisplayImageActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
