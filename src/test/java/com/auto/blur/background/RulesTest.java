/*
 * Checks two image rules under Robolectric: ScaleCache.scaleToMax must give the longer side
 * exactly the maximum and keep the aspect ratio, and MainEditActivity.cropToContent must cut a
 * bitmap to the box of its painted pixels, or give null when none are painted.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.image.effects.ScaleCache;

import com.auto.blur.background.activity.MainEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the blur and save jobs rest on: scaling to the maximum side and cropping to content. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void scaleToMaxGivesTheLongerSideTheSizeAndKeepsTheShape() {
        assertSize(1024, 512, ScaleCache.scaleToMax(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 1024));
        // 100x300 becomes 1024 high and 100 * 1024 / 300 = 341.33 wide, which the expected 341
        // shows dropped to a whole pixel.
        assertSize(341, 1024, ScaleCache.scaleToMax(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888), 1024));
        // Smaller bitmaps are scaled up too: a square 10x10 grows to 64 on both sides.
        assertSize(64, 64, ScaleCache.scaleToMax(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 64));
        // The static scaledBitmap holds the result of the last call, here the 64x64 one.
        assertSize(64, 64, ScaleCache.scaledBitmap);
    }

    @Test
    public void cropToContentKeepsTheOpaqueBoxAndGivesNullWhenAllIsTransparent() {
        MainEditActivity editor = new MainEditActivity();
        Bitmap bitmap = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A freshly created ARGB_8888 bitmap has no painted pixels, so there is no box to keep.
        assertNull(editor.cropToContent(bitmap));
        // The red block spans x 3..7 and y 2..5, so the crop must be 5 wide and 4 high.
        for (int x = 3; x <= 7; x++) {
            for (int y = 2; y <= 5; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        Bitmap crop = editor.cropToContent(bitmap);
        assertSize(5, 4, crop);
        // The crop's corners (0,0) and (4,3) map to (3,2) and (7,5), so this checks the offset of
        // the cut as well as its size.
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(Color.RED, crop.getPixel(4, 3));
    }
}
