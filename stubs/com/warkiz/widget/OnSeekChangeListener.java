// Stand-in (working replacement) for the seek bar library: the seek listener.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** Progress changed. */
    void onSeeking(SeekParams seekParams);

    /** Tracking started. */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /** Tracking stopped. */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
