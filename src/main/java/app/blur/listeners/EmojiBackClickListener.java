/*
 * Turns a click on its view into ImageEmojiActivity's onBackPressed, so the on-screen back button
 * behaves as the system back key does.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.ImageEmojiActivity;

public class EmojiBackClickListener implements View.OnClickListener {
    public final ImageEmojiActivity activity;

    public EmojiBackClickListener(ImageEmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
