package app.blur.listeners;

import com.auto.blur.background.activity.AutoBlur_Activity;
import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Both overrides only call super, so behaviour matches TapTargetView.a_2.
 */
public class TapTargetListener extends TapTargetView.a_2 {
    public final AutoBlur_Activity activity;
    public TapTargetListener(AutoBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void b(TapTargetView view) {
        // Delegates unchanged to the superclass.
        super.b(view);
    }

    @Override
    public void c(TapTargetView view) {
        // Delegates unchanged to the superclass.
        super.c(view);
    }
}
