/*
 * Drives GalleryActivity, the photo picker, against images inserted into the Robolectric media
 * provider. Each test first clears the two static bitmap handoffs, then adds images with addImage.
 * addImage advances the clock so later images count as newer. The test builds the picker with a
 * blur extra and walks the albums, the picture grid, the selected strip and Done. done() reports
 * which activity Done started: manual and editor pass the decoded photo in
 * AppConstants.sharedBitmap, while auto passes it in ScaleCache.sourceBitmap. Also covered are the
 * one-picture limit set by MODE_KEY "1", removing a selection, back from pictures to albums, and
 * the dialog shown when there are no images.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.blur.editor.core.data.AppConstants;
import app.blur.utils.ExtraKeys;
import app.image.effects.ScaleCache;

import com.auto.blur.background.activity.AutoBlur_Activity;
import com.auto.blur.background.activity.GalleryActivity;
import com.auto.blur.background.activity.MainEditActivity;
import com.auto.blur.background.activity.ManualBlur_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.OutputStream;
import java.time.Duration;

/** Pick a photo: albums, pictures, selection, Done routing. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Before
    public void clearHandedOnPhotos() {
        // These statics carry photos between screens. Clearing them ensures that any value found
        // later was set during this test, which the null check in the auto test relies on.
        AppConstants.sharedBitmap = null;
        ScaleCache.sourceBitmap = null;
    }

    /**
     * A JPEG of the given size through the media provider. Its fake names the album after the top
     * folder (DCIM, Pictures) and leaves the bucket id to the caller.
     */
    private static void addImage(String album, int width, int height) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, album + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, album + "/");
        // The bucket id comes from the album name's hashCode, so each distinct name forms its own
        // album.
        values.put(MediaStore.Images.Media.BUCKET_ID, album.hashCode());
        Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(row)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The next image is added later: DATE_ADDED orders the albums.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    private static GalleryActivity picker(String blur) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra(ExtraKeys.MODE_KEY, "1").putExtra("blur", blur);
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    /** Taps Done; the name of the screen it started, or null. */
    private static String done(GalleryActivity g) {
        g.doneTotalText.performClick();
        Intent started = shadowOf(g).getNextStartedActivity();
        // Returns null when Done started nothing.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void albumsThenPictureThenDoneOpensManualBlurWithThePhoto() throws Exception {
        // Pictures is added 2 s after DCIM, so it is newest and listed first.
        addImage("DCIM", 8, 6);
        addImage("Pictures", 10, 4);
        GalleryActivity g = picker("manual");
        assertEquals(2, g.albumListView.getAdapter().getCount());
        View newest = g.albumListView.getAdapter().getView(0, null, g.albumListView);
        assertEquals("Pictures", ((TextView) newest.findViewById(R.id.album_name)).getText().toString());
        // The album count is shown in parentheses, here one picture.
        assertEquals("(1)", ((TextView) newest.findViewById(R.id.album_total)).getText().toString());

        // Tapping DCIM at index 1 hides the album list and puts the album name in the toolbar.
        shadowOf(g.albumListView).performItemClick(1);
        assertEquals(View.GONE, g.albumListView.getVisibility());
        assertEquals("DCIM", g.toolbarTitle.getText().toString());
        assertEquals(1, g.pictureGrid.getAdapter().getCount());

        shadowOf(g.pictureGrid).performItemClick(0);
        // Shown as selected/maximum.
        assertEquals("1/1", g.doneTotalText.getText().toString());
        assertEquals(1, g.selectedRecycler.getChildCount());

        assertEquals(ManualBlur_Activity.class.getName(), done(g));
        // The decoded photo keeps its 8x6 size.
        assertEquals(8, AppConstants.sharedBitmap.getWidth());
        assertEquals(6, AppConstants.sharedBitmap.getHeight());
    }

    @Test
    public void doneRoutesAutoAndEditorToTheirScreens() throws Exception {
        addImage("DCIM", 8, 6);
        GalleryActivity auto = picker("auto");
        // The library holds one album, so it is at index 0.
        shadowOf(auto.albumListView).performItemClick(0);
        shadowOf(auto.pictureGrid).performItemClick(0);
        assertEquals(AutoBlur_Activity.class.getName(), done(auto));
        assertEquals(8, ScaleCache.sourceBitmap.getWidth());
        // Auto routes through ScaleCache only; because setup cleared sharedBitmap, null here shows
        // the auto route never set it.
        assertNull(AppConstants.sharedBitmap);

        GalleryActivity editor = picker("editor");
        shadowOf(editor.albumListView).performItemClick(0);
        shadowOf(editor.pictureGrid).performItemClick(0);
        assertEquals(MainEditActivity.class.getName(), done(editor));
        assertEquals(8, AppConstants.sharedBitmap.getWidth());
    }

    @Test
    public void maxStopsSelectionDeleteFreesItAndBackReturnsToAlbums() throws Exception {
        addImage("DCIM", 8, 6);
        GalleryActivity g = picker("manual");
        shadowOf(g.albumListView).performItemClick(0);
        shadowOf(g.pictureGrid).performItemClick(0);
        // A second tap on the same picture neither adds a duplicate nor deselects it: the count
        // stays 1/1 with one path.
        shadowOf(g.pictureGrid).performItemClick(0);
        assertEquals("1/1", g.doneTotalText.getText().toString());
        assertEquals(1, g.selectedPaths.size());

        g.selectedRecycler.getChildAt(0).findViewById(R.id.delete_img).performClick();
        assertEquals("0/1", g.doneTotalText.getText().toString());
        assertEquals(0, g.selectedRecycler.getChildCount());
        // Done with nothing selected starts nothing.
        assertNull(done(g));

        // Back from the picture grid returns to the album list and restores the default title
        // without finishing.
        g.onBackPressed();
        assertEquals(View.VISIBLE, g.albumListView.getVisibility());
        assertEquals(g.getString(R.string.ImageSelectionActivity_Title), g.toolbarTitle.getText().toString());
        assertFalse(g.isFinishing());
    }

    @Test
    public void emptyLibraryShowsNoImageDialogWhoseOkClosesThePicker() {
        // No images were added, so the picker shows the no-image dialog during setup.
        GalleryActivity g = picker("manual");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(g.getString(R.string.no_image), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the OK button posted has run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(g.isFinishing());
    }
}
