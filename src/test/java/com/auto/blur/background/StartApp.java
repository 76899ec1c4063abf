/*
 * Builds MainActivity and passes both of its ad views to CreationsTest.loaded. It then prints the
 * window's view tree to standard output and draws the same tree into a PNG file. print walks the
 * tree depth-first, one indented line per view, and adds two spaces of indent for each level.
 */
package com.auto.blur.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.auto.blur.background.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start: launches the app's launcher screen under Robolectric, prints its view tree with the
 * texts it shows and writes a PNG of the screen to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume, so the decor view has a laid-out size by the time
        // the bitmap is sized from it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CreationsTest.loaded(activity.adOneView);
        CreationsTest.loaded(activity.adTwoView);
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target directory must already exist, or FileOutputStream throws; try-with-resources
        // closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
    }

    private static void print(View view, String indent) {
        // Only positive ids whose top byte is 0x7f are looked up by entry name; other views print
        // with no id.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            // Children are printed in child index order, the order the group draws them in.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
