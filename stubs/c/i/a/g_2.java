// Stand-in (working replacement) for the seek bar library c.i.a: the seek listener.
package c.i.a;

import com.warkiz.widget.IndicatorSeekBar;

public interface g_2 {
    /** Progress changed. */
    void a(l params);

    /** Tracking started. */
    void a(IndicatorSeekBar bar);

    /** Tracking stopped. */
    void b(IndicatorSeekBar bar);
}
