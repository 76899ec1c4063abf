// Stand-in (working replacement) for AndroidX LinearLayoutManager: carries the orientation RecyclerView lays its children out in (reverse layout is not supported).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;

    /** 0 horizontal, 1 vertical (the LinearLayout values). */
    public final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
