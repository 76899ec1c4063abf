/*
 * Applies the seek bar's level when the user lifts the finger: level 0 shows the unblurred scaled
 * bitmap, and any other level starts a BlurTask on it. Dragging itself does nothing.
 */
package app.blur.ui;

import android.graphics.Bitmap;

import app.blur.image.editor.BlurTask;
import app.image.effects.ScaleCache;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class BlurSeekListener implements OnSeekChangeListener {

    public final BlurFragment fragment;

    public  BlurSeekListener(BlurFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSeeking(SeekParams seekParams) {}

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        // The cast truncates, so a float progress of 2.7 becomes level 2.
        int progress = (int) seekBar.getProgressFloat();
        // Level 0 restores the unblurred image.
        if (progress == 0) {
            fragment.activity.imageView.setImageBitmap(ScaleCache.scaledBitmap);
        } else {
            Bitmap bitmap = ScaleCache.scaledBitmap;
            // Skips the blur until a scaled bitmap exists.
            if (bitmap != null) {
                new BlurTask(fragment.context, fragment.activity, bitmap, (int) seekBar.getProgressFloat()).execute(new Void[0]);
            }
        }
    }
}
