/*
 * Turns a finished pick into the start of an editing screen, using only the first selected path.
 * The decoded bitmap travels through a static field, not the intent, and the picker is not
 * finished, so it stays under the new screen.
 */
package app.blur.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.blur.editor.core.data.AppConstants;
import app.image.effects.ScaleCache;

import com.auto.blur.background.activity.AutoBlur_Activity;
import com.auto.blur.background.activity.GalleryActivity;
import com.auto.blur.background.activity.MainEditActivity;
import com.auto.blur.background.activity.ManualBlur_Activity;

/**
 * Done: hands the first selected photo, decoded, to the screen the "blur" extra names. "auto"
 * reads it from ScaleCache.sourceBitmap, "manual" and "editor" from AppConstants.sharedBitmap.
 * With nothing selected nothing opens.
 */
public class PickDoneClickListener implements View.OnClickListener {
    /**
     * The picker whose selectedPaths and launching intent this listener reads.
     */
    public final GalleryActivity activity;
    public PickDoneClickListener(GalleryActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // Guards the get(0) below, which would throw on an empty list.
        if (activity.selectedPaths.isEmpty()) {
            return;
        }
        Bitmap photo = BitmapFactory.decodeFile(activity.selectedPaths.get(0));
        // Comparing from the literal side means a missing extra (null) does not throw; null and
        // any other unknown value fall through to the editor branch.
        String blur = activity.getIntent().getStringExtra("blur");
        Class<?> target;
        if ("manual".equals(blur)) {
            AppConstants.sharedBitmap = photo;
            target = ManualBlur_Activity.class;
        } else if ("auto".equals(blur)) {
            ScaleCache.sourceBitmap = photo;
            target = AutoBlur_Activity.class;
        } else {
            AppConstants.sharedBitmap = photo;
            target = MainEditActivity.class;
        }
        // The intent carries no extras, so the static field set above must be assigned before this
        // call.
        activity.startActivity(new Intent(activity, target));
    }
}
