package app.blur.listeners;

import android.content.DialogInterface;

import com.auto.blur.background.activity.GalleryActivity;

/**
 * Ok on the no-storage dialog: closes it and the picker.
 */
public class SdCardErrorListener implements DialogInterface.OnClickListener {
    public final GalleryActivity activity;
    public SdCardErrorListener(GalleryActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
