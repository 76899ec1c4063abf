/*
 * TapTargetView listener tied to an AutoBlur_Activity. The activity is stored, but target clicks
 * and cancels fall through to the library's default handling unchanged.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.AutoBlur_Activity;
import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Both overrides only call super, so behaviour matches TapTargetView.Listener.
 */
public class TapTargetListener extends TapTargetView.Listener {
    public final AutoBlur_Activity activity;
    public TapTargetListener(AutoBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onTargetClick(TapTargetView view) {
        super.onTargetClick(view);
    }

    @Override
    public void onTargetCancel(TapTargetView view) {
        super.onTargetCancel(view);
    }
}
