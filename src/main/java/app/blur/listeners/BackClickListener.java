/*
 * Turns a click on its view into Gallery_GridActivity's onBackPressed, so the on-screen back
 * button behaves as the system back key does.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.Gallery_GridActivity;

public class BackClickListener implements View.OnClickListener {
    public final Gallery_GridActivity activity;

    public BackClickListener(Gallery_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
