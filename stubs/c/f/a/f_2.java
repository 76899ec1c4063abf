// Stand-in (working replacement) for the showcase library c.f.a: a sequence of targets shown in turn.
package c.f.a;

import android.app.Activity;

import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.Collections;
import java.util.LinkedList;

/** Shows its targets one after another; each tap moves on, and the listener hears each step. */
public class f_2 {
    public final Activity activity;
    public final LinkedList<d_2> targets = new LinkedList<>();
    public a_2 listener;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    public f_2 a(d_2... targets) {
        Collections.addAll(this.targets, targets);
        return this;
    }

    public f_2 a(a_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the next target; after the last one the listener's a() runs. */
    public void b() {
        final d_2 target = targets.poll();
        if (target == null) {
            listener.a();
            return;
        }
        TapTargetView.a(activity, target, new TapTargetView.a_2() {
            @Override
            public void b(TapTargetView view) {
                super.b(view);
                listener.a(target, true);
                f_2.this.b();
            }

            @Override
            public void c(TapTargetView view) {
                super.c(view);
                listener.a(target);
            }
        });
    }

    public interface a_2 {
        /** The last target was tapped. */
        void a();

        /** A target was tapped. */
        void a(d_2 target, boolean targetClicked);

        /** The sequence was cancelled at this target. */
        void a(d_2 target);
    }
}
