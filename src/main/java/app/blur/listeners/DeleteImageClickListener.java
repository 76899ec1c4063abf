package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.GalleryActivity;

/**
 * Removes one path from the strip and updates "n/max". Setting the adapter again rebinds the rows,
 * so their positions match the paths again.
 */
public class DeleteImageClickListener implements View.OnClickListener {
    public final GalleryActivity.SelectedImageAdapter adapter;
    public final int position;
    public DeleteImageClickListener(GalleryActivity.SelectedImageAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        GalleryActivity activity = (GalleryActivity) adapter.context;
        adapter.paths.remove(position);
        activity.doneCount--;
        activity.doneTotalText.setText(activity.doneCount + "/" + activity.maxSelection);
        activity.selectedRecycler.setAdapter(adapter);
    }
}
