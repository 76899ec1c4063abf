package app.blur.listeners;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.auto.blur.background.activity.Gallery_GridActivity;

import java.io.File;

/**
 * Deletes one image chosen by index from Gallery_GridActivity.imageFiles, then reopens the grid.
 */
public class DeleteImageClick implements View.OnClickListener {

    public File file;
    public final int index;
    public final DisplayPageListener owner;
    public DeleteImageClick(DisplayPageListener owner, int index) {
        this.owner=owner;
        this.index = index;
        // The path is resolved at construction, so an index outside imageFiles throws here rather
        // than on click.
        file = new File(Gallery_GridActivity.imageFiles[index].toString());
    }

    @SuppressLint({"ShowToast", "WrongConstant"})
    @Override
    public void onClick(View v) {
        if (file.exists()) {
            // The file is deleted first and then its MediaStore row, found on the DATA column
            // equal to the path and deleted by its own uri (the host deletes single rows only).
            file.delete();
            Cursor row = owner.activity.context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[]{file.getPath()}, null);
            while (row.moveToNext()) {
                owner.activity.context.getContentResolver().delete(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)), null, null);
            }
            row.close();
            // A fresh grid is started before this activity finishes, so the deleted image no
            // longer appears.
            owner.activity.startActivity(new Intent(owner.activity,
                    Gallery_GridActivity.class));
            owner.activity.finish();
        } else {
            // Shown when the file no longer exists at click time; nothing is deleted in that case.
            Toast.makeText(owner.activity.getApplicationContext(),
                    "file not Deleted ", 2000).show();

        }
    }
}
