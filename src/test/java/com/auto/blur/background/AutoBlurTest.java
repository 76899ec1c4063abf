/*
 * Robolectric tests of the auto blur screen from start to end. The AsyncTask executor is replaced
 * by a paused one, so background work runs only when run() is called and each test steps through
 * segmentation, blur and UI in order. Assertions read the ScaleCache statics and the image view's
 * bitmap directly. The tests cover the segmentation mask, the Simple, line and cross blurs, the
 * smear filter on its own, keeping only the centre label, recreating the screen and the hand-off
 * to the editor.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.blur.editor.core.data.AppConstants;
import app.blur.ui.BlurFragment;
import app.image.effects.PersonSegmenter;
import app.image.effects.ScaleCache;
import app.image.effects.SmearFilter;

import com.auto.blur.background.activity.AutoBlur_Activity;
import com.auto.blur.background.activity.MainEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

/**
 * Auto blur on a blue photo with a red square in the middle (40 px, square 15..25, scaled to 1024:
 * the square spans about 384..640).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBlurTest {
    static final int BLUE = Color.BLUE, RED = Color.RED;
    /**
     * Holds queued AsyncTask work until run() releases it.
     */
    PausedExecutorService bg;
    ActivityController<AutoBlur_Activity> controller;
    AutoBlur_Activity activity;

    @Before
    public void open() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BLUE);
        Paint red = new Paint();
        red.setColor(RED);
        // drawRect's right and bottom edges are exclusive, so the red square covers pixels 15..24
        // on both axes.
        new Canvas(photo).drawRect(15, 15, 25, 25, red);
        // Set before the activity is built, since onCreate reads it straight away.
        ScaleCache.sourceBitmap = photo;
        bg = new PausedExecutorService();
        // Must come before setup(), so SegmentTask lands on this executor.
        ShadowPausedAsyncTask.overrideExecutor(bg);
        controller = Robolectric.buildActivity(AutoBlur_Activity.class).setup();
        activity = controller.get();
        run(); // segmentation
        run(); // the first blur
    }

    /**
     * runAll runs the queued background work, then idle runs onPostExecute on the main looper; a
     * task started there waits for the next call.
     */
    void run() {
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the image view holds a BitmapDrawable, which setImageBitmap produces.
     */
    Bitmap shown() {
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    /** The "auto blur" tab of the bottom navigation. */
    void openBlurTab() {
        ((ViewGroup) activity.findViewById(R.id.auto_navigation)).getChildAt(0).performClick();
        // Lets the tab's fragment transaction run so the strip and slider exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the strip's item, through its item touch listener. */
    void tapType(int position) {
        RecyclerView types = activity.findViewById(R.id.types);
        View item = types.getChildAt(position);
        // The item's centre in the RecyclerView's own coordinates, where the touch listener looks
        // for a child.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        types.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down then up at the same point 10 ms later reads as a tap.
        types.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The tap starts a blur task; run() completes it.
        run();
    }

    /** The slider let go at a level. */
    void release(int level) {
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // as if the finger had lifted.
        activity.seekBar.setProgress(level);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        run();
    }

    @Test
    public void segmentationMasksTheShapeAndShowsABlur() {
        int w = ScaleCache.scaledBitmap.getWidth();
        // The 40 px photo is scaled up to 1024 px wide.
        assertEquals(1024, w);
        // The mask is row-major: index row * w + col. (512, 512) is the square's centre, so 1.
        assertEquals(1, ScaleCache.pixelCache[512 * w + 512]);
        // (400, 400) lies inside 384..640 on both axes.
        assertEquals(1, ScaleCache.pixelCache[400 * w + 400]);
        // Column 370 is about 14 px left of the square, so it is background (0).
        assertEquals(0, ScaleCache.pixelCache[512 * w + 370]);
        assertEquals(0, ScaleCache.pixelCache[10 * w + 10]);
        // The first blur's result is the very bitmap on screen, not a copy.
        assertSame(ScaleCache.resultBitmap, shown());
    }

    @Test
    public void simpleSliderBlursTheBackgroundOnlyAndZeroRestores() {
        openBlurTab();
        tapType(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seek).getVisibility());
        release(0);
        // Level 0 shows the unblurred scaled photo itself.
        assertSame(ScaleCache.scaledBitmap, shown());
        release(10);
        Bitmap out = shown();
        // Next to the square's edge: inside it stays red, outside it takes red from the blur.
        assertEquals(RED, out.getPixel(392, 512));
        // Column 378 is about 6 px outside the edge at 384, close enough for the blur to pull red
        // in.
        assertNotEquals(BLUE, out.getPixel(378, 512));
        // Far from the square, the background is blurred blue on blue and stays blue.
        assertEquals(BLUE, out.getPixel(10, 10));
    }

    @Test
    public void lineAndCrossDiffer() {
        openBlurTab();
        // Strip positions 1 and 5 are the line and cross types.
        tapType(1);
        Bitmap line = shown();
        tapType(5);
        Bitmap cross = shown();
        assertFalse(line.sameAs(cross));
        // The square is in the mask, so its centre stays red under the cross blur.
        assertEquals(RED, cross.getPixel(512, 512));
    }

    @Test
    public void crossStrokesAllHaveLengthSoLittleWhiteIsLeft() {
        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(RED);
        // The filter is run on its own, with level 0, outside the activity.
        Bitmap cross = new SmearFilter().apply(red, 0);
        int[] pixels = new int[60 * 60];
        cross.getPixels(pixels, 0, 60, 0, 0, 60, 60);
        // About 685 crosses with arms of 1 to 20 pixels leave hardly any of the white canvas.
        int white = 0;
        for (int pixel : pixels) {
            // Counts exactly white pixels only; a partly covered pixel does not count.
            white += pixel == Color.WHITE ? 1 : 0;
        }
        assertTrue(white < 20);
    }

    @Test
    public void onlyTheLabelAtTheCentreIsKept() {
        // The model also labels the top eighth as another object (9), away from the centre.
        PersonSegmenter.model = new TensorFlowInferenceInterface(null, null) {
            @Override
            public void run(String[] outputNames, boolean enableStats) {
                // The real run fills labels first; the top eighth is then overwritten with label
                // 9.
                super.run(outputNames, enableStats);
                java.util.Arrays.fill(labels, 0, labels.length / 8, 9);
            }
        };
        // finally resets the model, so later tests do not reuse this stub.
        try {
            int[] mask = PersonSegmenter.segment(ScaleCache.sourceBitmap);
            // (20, 20) is the centre of the 40 px photo and keeps the centre's label.
            assertEquals(1, mask[20 * 40 + 20]);
            // Row 2 is in the top eighth (rows 0..4), labelled 9, and is dropped because 9 is not
            // the centre's label.
            assertEquals(0, mask[2 * 40 + 20]);
        } finally {
            PersonSegmenter.model = null;
        }
    }

    @Test
    public void rotationRestoresTheBlurStripOnTheNewScreen() {
        openBlurTab();
        // recreate() destroys the screen and returns a new instance, which the checks below must
        // use.
        activity = controller.recreate().get();
        // Lets the new screen's queued startup work run.
        run();
        BlurFragment strip = (BlurFragment) activity.getFragmentManager().findFragmentById(R.id.blur_layout);
        // The restored strip must point at the new activity, not the destroyed one.
        assertSame(activity, strip.activity);
        // The activity's slider field must be the slider now on screen.
        assertSame(activity.seekBar, activity.findViewById(R.id.rangeSeekbar1));
    }

    @Test
    public void editOpensTheEditorWithTheCapture() {
        activity.findViewById(R.id.auto_edit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainEditActivity.class.getName(), next.getComponent().getClassName());
        // The capture reaches the editor through this static field, not the intent.
        Bitmap capture = AppConstants.sharedBitmap;
        // The capture is as wide as editorLayout, so it is a picture of that view.
        assertEquals(activity.editorLayout.getWidth(), capture.getWidth());
        // The red square sits at the capture's centre, so the photo was captured and not an empty
        // view.
        assertEquals(RED, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        // Starting the editor with the recorded intent checks that it picks up the same bitmap.
        MainEditActivity editor = Robolectric.buildActivity(MainEditActivity.class, next).setup().get();
        assertTrue(editor.originalBitmap.sameAs(capture));
    }
}
