package app.blur.listeners;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.WindowManager;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class PixelSampleRunnable implements Runnable {
    public final ManualBlur_Activity activity;

    public PixelSampleRunnable(final ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A fill still pending is undone first so a new sample does not stack on it.
        if (this.activity.fillPending)
            this.activity.revertLastFill();

        // The target colour is the pixel under the touch point. touchX and touchY must lie inside
        // sampledBitmap, or getPixel throws.
        this.activity.floodFill(this.activity.sampledBitmap, new Point(this.activity.touchX, this.activity.touchY), this.activity.sampledBitmap.getPixel(this.activity.touchX, this.activity.touchY), 0);

        // Only a touch inside the bitmap saves a stroke, and a new stroke clears redo history.
        if (this.activity.pointInBitmap) {
            this.activity.saveStroke();
            this.activity.clearRedoHistory();
        }

        this.activity.dismissDialog(0);
        this.activity.loadingDialog.dismiss();

        // Give input back to the screen shortly after the fill
        Handler handler = new Handler();
        // new Handler() binds to this thread's Looper. Input comes back 100 ms after the dialogs
        // close.
        handler.postDelayed(new ReenableTouchRunnable(), 100);
    }

    class ReenableTouchRunnable implements Runnable {
        @Override
        public void run() {
            PixelSampleRunnable.this.activity.thresholdSeekBar.setEnabled(true);
            PixelSampleRunnable.this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
