// Stand-in (working replacement) for AndroidX PagerAdapter: the page count and the page views ViewPager shows.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** Adds the page view for the position to the container and returns it (or a key for it). */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
