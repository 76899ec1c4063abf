/*
 * Marks the gallery tab as pressed in MainEditActivity's button row and opens GalleryActivity with
 * the extras "1" and "editor". No permission check runs here, unlike the launchers in
 * MainActivity.
 */
package app.blur.listeners;

import android.content.Intent;
import android.view.View;

import app.blur.utils.ExtraKeys;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.GalleryActivity;
import com.auto.blur.background.activity.MainEditActivity;

public class GalleryTabClick implements View.OnClickListener {

    public final MainEditActivity activity;
    public  GalleryTabClick(MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.getImageButton.setImageResource(R.drawable.gallery_press);
        activity.textButton.setImageResource(R.drawable.text_unpress);
        activity.stickerButton.setImageResource(R.drawable.sticker_unpress);
        activity.effectButton.setImageResource(R.drawable.filter_unpress);

        // MainEditActivity is not finished, so it stays under the gallery in the back stack.
        Intent galleryIntent = new Intent(activity, GalleryActivity.class);
        galleryIntent.putExtra(ExtraKeys.MODE_KEY, "1");
        galleryIntent.putExtra("blur", "editor");
        activity.startActivity(galleryIntent);
    }

}
