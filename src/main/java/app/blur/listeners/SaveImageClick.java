package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.MainEditActivity;

/**
 * Locks the sticker view before SaveImageTask starts, so the lock is in place before the task
 * runs.
 */
public class SaveImageClick implements View.OnClickListener{
    public final MainEditActivity activity;
    public SaveImageClick(MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        MainEditActivity.getStickerView(activity).setLocked(true);
        activity.new SaveImageTask().execute();
    }
}
