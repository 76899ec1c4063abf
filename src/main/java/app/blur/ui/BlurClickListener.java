/*
 * Handles taps on the blur type list: it records the tapped position as the blur type, then either
 * swaps the list for the strength slider or starts a blur right away.
 */
package app.blur.ui;

import android.view.View;

import app.blur.image.editor.BlurTask;
import app.image.effects.ScaleCache;
import app.blur.touch.TouchListener;

public class BlurClickListener implements TouchListener.ItemClickCallback {

    public final BlurFragment fragment;

    public BlurClickListener(BlurFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Set first because BlurSeekListener passes no type of its own to BlurTask.
        ScaleCache.blurType = position;
        // The first type shows the strength slider; the others are applied at once at level 1.
        if (position == 0) {
            fragment.typeList.setVisibility(View.GONE);
            fragment.seekLayout.setVisibility(View.VISIBLE);
        } else {
            new BlurTask(fragment.context, fragment.activity, ScaleCache.scaledBitmap, 1).execute(new Void[0]);
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {}
}
