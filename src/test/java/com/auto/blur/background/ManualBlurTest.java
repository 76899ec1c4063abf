/*
 * Builds ManualBlur_Activity from a 200x100 photo, left half red and right half blue, and drives
 * it with synthetic events sent straight to the drawing view's touch listener. screen() turns a
 * bitmap pixel into a screen point using the activity's current translation, zoom and finger
 * offset, so strokes still land on the intended pixels after zooming. Tests read sampledBitmap,
 * the sharp layer whose erased pixels turn transparent, and blurredBitmap beneath it. They cover
 * undo and redo, the repair mode that paints the photo back, reset, zoom and pan, and saving into
 * MainEditActivity through AppConstants.sharedBitmap.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.blur.editor.core.data.AppConstants;

import com.auto.blur.background.activity.MainEditActivity;
import com.auto.blur.background.activity.ManualBlur_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Manual blur on a 200x100 photo, red on the left half and blue on the right: strokes go through
 * the drawing view's touch listener at the screen points that map to the given bitmap pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualBlurTest {
    private ManualBlur_Activity a;
    private Bitmap photo;

    @Before
    public void open() {
        photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // eraseColor made every pixel red; this loop then repaints columns 100 to 199 blue.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        AppConstants.sharedBitmap = photo;
        a = Robolectric.buildActivity(ManualBlur_Activity.class).setup().get();
        // Idles the main looper so work the activity posted during setup has run before any test
        // reads its state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void strokeErasesTheSharpLayerAndUndoRedoFollow() {
        // Row 50, from x 30 to 170, crosses both halves; pixel (60, 50) lies on the path.
        stroke(30, 170, 50);
        // The stroke leaves the sharp layer transparent there while the blurred layer stays
        // opaque.
        assertEquals(0, Color.alpha(a.sampledBitmap.getPixel(60, 50)));
        assertEquals(255, Color.alpha(a.blurredBitmap.getPixel(60, 50)));
        a.undoButton.performClick();
        // Undo restores the exact red; redo erases the pixel again.
        assertEquals(Color.RED, a.sampledBitmap.getPixel(60, 50));
        a.redoButton.performClick();
        assertEquals(0, Color.alpha(a.sampledBitmap.getPixel(60, 50)));
    }

    @Test
    public void removeBlurPaintsTheSharpPhotoBack() {
        stroke(30, 170, 50);
        a.repairButton.performClick();
        // The button now carries the original_press drawable, which marks repair mode as active.
        assertEquals(R.drawable.original_press, shadowOf(a.repairButton.getDrawable()).getCreatedFromResId());
        // The same stroke in repair mode restores both halves: red at x 60 and blue at x 150.
        stroke(30, 170, 50);
        assertEquals(Color.RED, a.sampledBitmap.getPixel(60, 50));
        assertEquals(Color.BLUE, a.sampledBitmap.getPixel(150, 50));
    }

    @Test
    public void resetYesClearsTheStrokes() {
        stroke(30, 170, 50);
        a.resetImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Yes clears the stored strokes and restores the sharp layer's red.
        assertTrue(a.paths.isEmpty());
        assertEquals(Color.RED, a.sampledBitmap.getPixel(60, 50));
    }

    @Test
    public void zoomAndPanMoveBothLayersAndStrokesStillLand() {
        a.zoomButton.performClick();
        float z = a.getZoom();
        // One finger from (100, 100) to (130, 120) pans the view.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 120);
        touch(MotionEvent.ACTION_UP, 130, 120);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // A second pointer goes down at index 1. The fingers start 40 px apart, (100, 100) and
        // (140, 100), then move to 80 and 160, which are 80 px apart, so the zoom doubles.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
        touch(MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 100, 160, 100);
        touch(MotionEvent.ACTION_UP, 80, 100);
        assertEquals(2 * z, a.getZoom(), 0.001f);
        // Both layers must share the transform and the zoom, or the blur would drift from the
        // drawing.
        assertEquals(a.drawingImageView.getTransForm(), a.blurImageView.getTransForm());
        assertEquals(a.getZoom(), a.blurImageView.getCurrentZoom(), 0.001f);
        a.manualButton.performClick();
        // After the pan and zoom, a stroke on row 40 from x 40 to 80 erases (60, 40) and leaves
        // (60, 80) red. screen() reads the updated translation and zoom, which is what makes it
        // land.
        stroke(40, 80, 40);
        assertEquals(0, Color.alpha(a.sampledBitmap.getPixel(60, 40)));
        assertEquals(Color.RED, a.sampledBitmap.getPixel(60, 80));
    }

    @Test
    public void saveNextOpensTheEditorWithTheCapture() {
        stroke(30, 170, 50);
        a.repairButton.performClick();
        a.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(MainEditActivity.class.getName(), started.getComponent().getClassName());
        Bitmap shot = AppConstants.sharedBitmap;
        // The capture is as wide as editorLayout, so pixels are found by mapping bitmap
        // coordinates through t and z.
        assertEquals(a.editorLayout.getWidth(), shot.getWidth());
        PointF t = a.getTranslation();
        float z = a.getZoom();
        // Pixel (20, 90) lies off the stroke and stays sharp red. Pixel (100, 50) is on the stroke
        // at the red-blue border, so the blur there mixes the two.
        assertEquals(Color.RED, shot.getPixel((int) (t.x + 20 * z), (int) (t.y + 90 * z)));
        int erased = shot.getPixel((int) (t.x + 100 * z), (int) (t.y + 50 * z));
        // The blur of red and blue, not the green tint that "Remove Blur" draws over the strokes.
        assertTrue(Color.red(erased) > 40 && Color.blue(erased) > 40 && Color.green(erased) < 40);
        MainEditActivity editor = Robolectric.buildActivity(MainEditActivity.class, started).setup().get();
        // The editor opens on the same pixels that were captured.
        assertTrue(editor.originalBitmap.sameAs(shot));
    }

    /** A one-finger stroke along bitmap row y from x1 to x2. */
    private void stroke(int x1, int x2, int y) {
        screen(MotionEvent.ACTION_DOWN, x1, y);
        // Moves every 10 px from x1 up to x2; 30 to 170 gives 15 moves before the up at x2.
        for (int x = x1; x <= x2; x += 10) {
            screen(MotionEvent.ACTION_MOVE, x, y);
        }
        screen(MotionEvent.ACTION_UP, x2, y);
    }

    /** Touches the screen point whose drawn point (offset above the finger) is bitmap pixel x, y. */
    private void screen(int action, int x, int y) {
        // Inverse of the view mapping: screen = t + pixel * z. On y, a.offset is added because the
        // drawn point sits above the finger.
        PointF t = a.getTranslation();
        float z = a.getZoom();
        touch(action, t.x + x * z, t.y + y * z + a.offset);
    }

    private void touch(int action, float... xy) {
        // Coordinates come in x, y pairs, and each pair is one pointer with an id from 0 to n - 1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        View v = a.drawingImageView;
        // Calls the listener directly instead of dispatching. The event has time 0, metaState 0,
        // precision 1 on both axes and all other fields 0.
        shadowOf(v).getOnTouchListener().onTouch(v,
                MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
