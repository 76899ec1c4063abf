/*
 * Turns a tap on the saved-pictures grid into an Intent for DisplayImageActivity that carries the
 * tapped index under positionKey. The grid's order must match imageFiles for that index to name
 * the right file.
 */
package app.blur.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.auto.blur.background.activity.DisplayImageActivity;
import com.auto.blur.background.activity.Gallery_GridActivity;

/**
 * Opens DisplayImageActivity on the tapped picture; the position indexes Gallery_GridActivity.imageFiles.
 */
public class GridClickListener implements AdapterView.OnItemClickListener {
    public final Gallery_GridActivity activity;

    public GridClickListener(Gallery_GridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DisplayImageActivity.class);
        // Sent as an int, so the receiver has to read it as an int.
        intent.putExtra(DisplayImageActivity.positionKey, position);
        activity.startActivity(intent);
    }
}
