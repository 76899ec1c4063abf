/*
 * Handles a tap in the emoji grid by storing the choice in shared static fields of AppConstants
 * and closing the screen. The caller reads the emoji from those fields, since the result carries
 * no Intent data.
 */
package app.blur.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.blur.editor.core.data.AppConstants;

import com.auto.blur.background.activity.ImageEmojiActivity;

import java.util.Arrays;

/**
 * Publishes the tapped emoji where MainEditActivity reads it (the names, the index, the source
 * name), then returns RESULT_OK.
 */
public class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEmojiActivity activity;

    public EmojiItemClickListener(ImageEmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list wraps the activity's array, so the index stored below points into these same
        // names.
        AppConstants.emojiNames = Arrays.asList(activity.emoji_names);
        AppConstants.selectedEmojiIndex = position;
        AppConstants.emojiSourceName = activity.emoji_names[position];
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
