/*
 * Drives the saved-pictures screens under Robolectric. Before each test, two 40x40 JPEGs, one red
 * and one blue, go in through the MediaStore under the AutoBlurBackground relative path. The first
 * test follows one picture from the grid into the pager. It then deletes the picture, checks that
 * both the file and its media row are gone, and checks that the reopened grid holds one item. The
 * second test opens the pager directly and unwraps the share chooser. The grid's file order is
 * never assumed: showsRed tells the two pictures apart by color, and HomeTest reuses loaded to
 * wait for asynchronous image loads.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import com.auto.blur.background.activity.DisplayImageActivity;
import com.auto.blur.background.activity.Gallery_GridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;

/** My creations: the grid of saved pictures, the pager, delete and share. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private ContentResolver resolver;

    @Before
    public void saveTwoPictures() throws Exception {
        // Taken from the Robolectric application, so the inserts here and the queries made by the
        // activities reach the same fake provider.
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Distinct colors let each test tell which file a view shows, whatever order the grid
        // lists them in.
        save("one.jpg", Color.RED);
        save("two.jpg", Color.BLUE);
    }

    /** Saved as the app does: a JPEG in external storage / save_name, with its MediaStore row. */
    private void save(String name, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "AutoBlurBackground/");
        // The row is inserted first and the bitmap is written through its URI, so the file and its
        // MediaStore row exist together; the delete test counts on both.
        Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(row)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Counts MediaStore rows whose DATA column equals the file's path. The delete test expects 1
     * before and 0 after, so removing only the file or only the row fails.
     */
    private int rowsFor(File file) {
        try (Cursor c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()}, null)) {
            return c.getCount();
        }
    }

    /**
     * The image loaders decode on their own threads and hand the picture to the main looper: idles
     * that looper until the view shows a picture (up to 5 s).
     */
    static ImageView loaded(ImageView view) throws InterruptedException {
        // 500 rounds of 10 ms give the 5 s limit. The loop stops as soon as a drawable is set and
        // returns the view either way, so a view that never loads fails later at the caller's
        // getDrawable.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    /** Whether the picture shown is the red one (the other is blue). */
    private static boolean showsRed(ImageView view) {
        // One pixel is enough because each picture is filled with a single color. Comparing the
        // red and blue channels, rather than exact values, tolerates the color shift JPEG
        // compression causes.
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
        return Color.red(pixel) > Color.blue(pixel);
    }

    @Test
    public void gridOpensPagerOnTappedPictureAndDeleteReopensGridWithoutIt() throws Exception {
        Gallery_GridActivity grid = Robolectric.buildActivity(Gallery_GridActivity.class).setup().get();
        GridView gridView = grid.findViewById(R.id.gridView1);
        assertEquals(2, gridView.getAdapter().getCount());
        // Position 1 is used so that the pager has to move off its first page.
        File second = Gallery_GridActivity.imageFiles[1];
        // The second listed file is red exactly when its name starts with "one", because save
        // wrote one.jpg in red.
        boolean secondRed = second.getName().startsWith("one");
        assertEquals(secondRed, showsRed(loaded((ImageView) gridView.getAdapter().getView(1, null, gridView))));

        // Arguments are a null view, position 1 and id 1, which reach the grid's item listener as
        // a tap would.
        gridView.performItemClick(null, 1, 1);
        // The intent the grid started is replayed into a new pager, so the pager receives exactly
        // the extras the grid sent.
        DisplayImageActivity display = Robolectric.buildActivity(DisplayImageActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals(1, display.viewPager.getCurrentItem());
        assertEquals(secondRed, showsRed((ImageView) display.viewPager.getChildAt(0)));

        // Checked before the delete, so the later 0 proves the delete removed the row rather than
        // the row never existing.
        assertEquals(1, rowsFor(second));
        display.findViewById(R.id.delete_icon).performClick();
        assertFalse(second.exists());
        assertEquals(0, rowsFor(second));
        assertTrue(display.isFinishing());
        // The pager finishes and starts a fresh grid. Building that grid from the captured intent
        // re-reads storage, which now holds one picture.
        Intent reopen = shadowOf(display).getNextStartedActivity();
        assertEquals(Gallery_GridActivity.class.getName(), reopen.getComponent().getClassName());
        Gallery_GridActivity again = Robolectric.buildActivity(Gallery_GridActivity.class, reopen).setup().get();
        assertEquals(1, ((GridView) again.findViewById(R.id.gridView1)).getAdapter().getCount());
    }

    @Test
    public void shareStartsChooserAroundSendWithTheImage() throws Exception {
        // The grid is set up and then discarded before the pager opens at position 0 with no other
        // extras.
        Robolectric.buildActivity(Gallery_GridActivity.class).setup();
        DisplayImageActivity display = Robolectric.buildActivity(DisplayImageActivity.class,
                new Intent().putExtra(DisplayImageActivity.positionKey, 0)).setup().get();

        display.findViewById(R.id.share_icon).performClick();
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, so it is unwrapped before its action
        // and stream are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Decoding the stream URI through the resolver proves that the shared item is a readable
        // image, not just a non-null URI.
        assertNotNull(BitmapFactory.decodeStream(resolver.openInputStream(stream)));
    }
}
