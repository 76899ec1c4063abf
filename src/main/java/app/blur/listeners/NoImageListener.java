package app.blur.listeners;

import android.content.DialogInterface;

import com.auto.blur.background.activity.GalleryActivity;

/**
 * Ok on the no-images dialog: closes it and the picker.
 */
public class NoImageListener implements DialogInterface.OnClickListener {
    public final GalleryActivity activity;
    public NoImageListener(GalleryActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
