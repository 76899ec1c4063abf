package app.blur.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.auto.blur.background.activity.GalleryActivity;

/**
 * Adds the tapped picture's path to the selection while fewer than the maximum are picked, then
 * updates "n/max" and the strip.
 */
public class PictureClickListener implements AdapterView.OnItemClickListener {
    public final GalleryActivity activity;
    public PictureClickListener(GalleryActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.doneCount < activity.maxSelection) {
            activity.selectedPaths.add(activity.pictures.get(position).path);
            activity.doneCount++;
            activity.doneTotalText.setText(activity.doneCount + "/" + activity.maxSelection);
            // The adapter's context is the activity: the strip's delete listener reaches it there.
            activity.selectedImageAdapter = activity.new SelectedImageAdapter(activity, activity.selectedPaths);
            activity.selectedRecycler.setAdapter(activity.selectedImageAdapter);
        }
    }
}
