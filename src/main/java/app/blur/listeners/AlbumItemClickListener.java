package app.blur.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.auto.blur.background.activity.GalleryActivity;

/**
 * Opens the tapped album: its pictures fill the grid, the album list hides and the toolbar shows
 * the album's name (onBackPressed reads the title to go back to the list).
 */
public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final GalleryActivity activity;
    public AlbumItemClickListener(GalleryActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = activity.albums.get(position).getName();
        GalleryActivity.loadBucketPictures(activity, name);
        activity.albumListView.setVisibility(View.GONE);
        activity.toolbarTitle.setText(name);
    }
}
