/*
 * Exercises MainEditActivity under Robolectric. Every test first puts a 40x30 red bitmap in
 * AppConstants.sharedBitmap and only then builds the activity, because that static is how the
 * photo reaches it. Tests cover the displayed image, a filter picked from the strip together with
 * the BitmapPreloader counters, and an ImageSticker dragged by real touch events both unlocked and
 * locked. Saving runs on an AsyncTask whose executor is swapped for a PausedExecutorService. The
 * test therefore runs the background work itself, then idles the main looper so the result, the
 * toast and the ShareImageActivity start are delivered. The last test fills the output folder with
 * names to show that saving keeps every earlier file.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.blur.editor.core.data.AppConstants;
import app.blur.editor.core.stickers.ImageSticker;
import app.blur.preload.BitmapPreloader;

import com.auto.blur.background.activity.MainEditActivity;
import com.auto.blur.background.activity.ShareImageActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The editor: photo in, filter strip, sticker drag, save to a JPEG and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Builds a fresh activity on each call. The 40x30 size is what gives the 4:3 ratio checked
     * after saving.
     */
    private MainEditActivity openEditor() {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        AppConstants.sharedBitmap = photo;
        return Robolectric.buildActivity(MainEditActivity.class).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static ImageSticker blueSticker(MainEditActivity a) {
        Bitmap blue = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        return new ImageSticker(new BitmapDrawable(a.getResources(), blue));
    }

    /**
     * Allows each channel to be off by less than 40, because JPEG compression shifts colors.
     */
    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    @Test
    public void opensOnTheGivenBitmapAndShowsIt() {
        MainEditActivity a = openEditor();
        // Checks the size and the center pixel, so any bitmap holding the same picture passes.
        Bitmap shown = shown(a.displayImage);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }

    @Test
    public void filterTabThenAFilterShowsItsResultAndRunsThePreloaders() {
        MainEditActivity a = openEditor();
        a.effectButton.performClick();
        // The effect button shows the tools view and hides the text layout.
        assertEquals(View.VISIBLE, a.toolsView.getVisibility());
        assertEquals(View.GONE, a.textLayoutView.getVisibility());
        RecyclerView strip = a.findViewById(R.id.recyclerViewFilter);
        // Setup must have laid out the strip, or getChildAt(1) returns no view to tap.
        strip.getChildAt(1).performClick();

        // The display must show the filteredBitmap object itself, and that object must be distinct
        // from originalBitmap. On a flat red photo, the filter tapped here still leaves the center
        // exactly red.
        assertSame(a.filteredBitmap, shown(a.displayImage));
        assertNotSame(a.originalBitmap, a.filteredBitmap);
        assertEquals(Color.RED, a.filteredBitmap.getPixel(20, 15));
        // The cast requires the filter to be a BitmapPreloader. All five counters must be
        // positive, so each preload stage ran at least once.
        BitmapPreloader filter = (BitmapPreloader) a.imageFilter.filter;
        assertTrue(filter.preloaded0 > 0 && filter.preloaded1 > 0 && filter.preloaded2 > 0
                && filter.preloaded3 > 0 && filter.preloaded4 > 0);
    }

    @Test
    public void unlockedStickerDragsLockedStays() {
        MainEditActivity a = openEditor();
        ImageSticker sticker = blueSticker(a);
        a.stickerView.insertSticker(sticker);
        // The drag starts 5 px inside the sticker's recorded position, so the touch lands on the
        // sticker.
        float x = sticker.x, y = sticker.y;
        drag(a.stickerView, x + 5, y + 5, 30, 10);
        // A drag of (30, 10) must move the sticker by exactly that amount, within 0.01.
        assertEquals(x + 30, sticker.x, 0.01);
        assertEquals(y + 10, sticker.y, 0.01);

        a.stickerView.setLocked(true);
        // This drag starts on the sticker's new corner, (x + 30) + 5, yet x stays at x + 30
        // because the view is locked.
        drag(a.stickerView, x + 35, y + 15, 30, 10);
        assertEquals(x + 30, sticker.x, 0.01);
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        // All three events share one timestamp: a down, a single move by dx, dy, and an up at the
        // end point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void saveWritesTheDrawingAsJpegRegistersItAndOpensTheShareScreen() {
        PausedExecutorService bg = new PausedExecutorService();
        // AsyncTask work now waits in bg until runAll is called.
        ShadowPausedAsyncTask.overrideExecutor(bg);
        MainEditActivity a = openEditor();
        a.stickerView.insertSticker(blueSticker(a));

        a.saveLayout.performClick();
        bg.runAll();
        // After the background work, idling the main looper delivers the task's result on the main
        // thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "AutoBlurBackground").listFiles();
        // Exactly one file means the save wrote one picture into a folder that was otherwise
        // empty.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("Image-") && saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG may be scaled, so the aspect ratio is checked within 0.05 instead of exact
        // pixel sizes. A red corner shows the photo and a blue center shows the sticker drawn into
        // the saved image.
        assertEquals(4f / 3f, jpeg.getWidth() / (float) jpeg.getHeight(), 0.05);
        assertTrue(near(jpeg.getPixel(2, 2), Color.RED));
        assertTrue(near(jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2), Color.BLUE));

        try (Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + "=?", new String[]{saved[0].getAbsolutePath()}, null)) {
            assertEquals(1, c.getCount());
        }

        assertTrue(ShadowToast.getTextOfLatestToast().contains("AutoBlurBackground"));
        // The share screen opens next, and its image view must hold the same bitmap object as
        // AppConstants.editBitmap.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), next.getComponent().getClassName());
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, next).setup().get();
        assertSame(AppConstants.editBitmap, shown(share.findViewById(R.id.share_image)));
    }

    @Test
    public void saveKeepsEveryEarlierPicture() throws Exception {
        // Earlier saves hold every name but Image-0.
        File folder = new File(Environment.getExternalStorageDirectory(), "AutoBlurBackground");
        folder.mkdirs();
        // Creates 9999 empty files, Image-1.jpg to Image-9999.jpg.
        for (int i = 1; i < 10000; i++) {
            new File(folder, "Image-" + i + ".jpg").createNewFile();
        }
        PausedExecutorService bg = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(bg);
        MainEditActivity a = openEditor();

        a.saveLayout.performClick();
        bg.runAll();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // 10000 entries means the save added exactly one new name. The loop then proves that every
        // earlier file still exists and is still empty, so none was overwritten.
        assertEquals(10000, folder.list().length);
        for (int i = 1; i < 10000; i++) {
            File earlier = new File(folder, "Image-" + i + ".jpg");
            assertTrue(earlier.exists() && earlier.length() == 0);
        }
    }
}
