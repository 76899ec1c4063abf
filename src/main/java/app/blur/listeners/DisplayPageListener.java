/*
 * Pager listener that rebinds the delete and share buttons to the position the pager reports while
 * pages scroll. Each click then acts on the image at that position.
 */
package app.blur.listeners;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.DisplayImageActivity;

public class DisplayPageListener implements ViewPager.OnPageChangeListener {
    public final DisplayImageActivity activity;

    public DisplayPageListener(final DisplayImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        final LinearLayout delete = (LinearLayout) this.activity.findViewById(R.id.delete_icon);
        // This callback fires many times during a scroll, and each call replaces the earlier
        // listeners, so the last reported position wins.
        delete.setOnClickListener(new DeleteImageClick(this, position));

        // shareButton is looked up again on every callback and replaces the one held before.
        this.activity.shareButton = (LinearLayout) this.activity.findViewById(R.id.share_icon);
        this.activity.shareButton.setOnClickListener(new ShareImageListener(this, position));
    }

    /**
     * Selection and scroll-state changes are ignored; the buttons are rebound only in
     * onPageScrolled.
     */
    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
