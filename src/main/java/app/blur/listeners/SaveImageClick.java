package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.MainEditActivity;

/**
 * Calls a(true) on the sticker view before SaveImageTask starts, so its effect is in place before
 * the task runs.
 */
public class SaveImageClick implements View.OnClickListener{
    public final MainEditActivity activity;
    public SaveImageClick(MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        MainEditActivity.getStickerView(activity).a(true);
        activity.new SaveImageTask().execute();
    }
}
