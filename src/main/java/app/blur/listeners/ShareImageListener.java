/*
 * Shares one gallery image. It decodes the file at the stored position, inserts a copy into the
 * media store and opens a send chooser with the content URI that comes back. Any IO failure,
 * including a failed insert, is only logged, and nothing is shared.
 */
package app.blur.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.auto.blur.background.activity.Gallery_GridActivity;

import java.io.File;
import java.io.IOException;

public class ShareImageListener implements View.OnClickListener {
    public final DisplayPageListener owner;
    public final int position;

    public ShareImageListener(final DisplayPageListener owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // position must be a valid index into Gallery_GridActivity.imageFiles. Otherwise
        // ArrayIndexOutOfBoundsException is thrown here, outside the try.
        final Uri backgroundImageUri = Uri.fromFile(new File(Gallery_GridActivity.imageFiles[this.position].toString()));

        // Getting Bitmap from Uri
        Bitmap backgroundBitmap = null;
        try {
            // Decodes the whole image into memory. If the file is missing, getBitmap throws an
            // IOException and sharing is skipped.
            backgroundBitmap = MediaStore.Images.Media.getBitmap(this.owner.activity.getContentResolver(), backgroundImageUri);
            // The decoded bitmap is inserted into the media store as a new entry, and that
            // returned URI is shared rather than the file URI. A failed insert returns null.
            final String newImagePath = MediaStore.Images.Media.insertImage(this.owner.activity.getContentResolver(), backgroundBitmap, "title", null);
            if (newImagePath == null) {
                throw new IOException("The image could not be added to the media store");
            }
            final Uri getImageUri = Uri.parse(newImagePath);
            final Intent share = new Intent(Intent.ACTION_SEND);
            // The wildcard image type lets any app that accepts images appear in the chooser.
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, getImageUri);
            this.owner.activity.startActivity(Intent.createChooser(share, "Share image using"));
        } catch (final IOException e) {
            e.printStackTrace();
        }

    }
}
