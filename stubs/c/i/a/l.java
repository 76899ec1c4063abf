// Stand-in (working replacement) for the seek bar library c.i.a: the seek params.
package c.i.a;

import com.warkiz.widget.IndicatorSeekBar;

/** The bar, its new progress, and whether the user moved it. */
public class l {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public l(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
