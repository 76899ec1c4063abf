// Stand-in (working replacement) for the image loader c.h.a: display options.
package c.h.a.b;

import android.graphics.Bitmap;

/** The loading image shown first and the bitmap config decoded into. */
public class d_2 {
    public final int loading;
    public final Bitmap.Config config;

    public d_2(int loading, Bitmap.Config config) {
        this.loading = loading;
        this.config = config;
    }

    public static class a_2 {
        public int loading;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;

        public a_2() {
        }

        /** Image resource shown while loading (0: none). */
        public a_2 c(int res) {
            loading = res;
            return this;
        }

        /** Image for an empty URI (not shown here: the loading image stays). */
        public a_2 a(int res) {
            return this;
        }

        /** Image on failure (not shown here: the loading image stays). */
        public a_2 b(int res) {
            return this;
        }

        /** Cache in memory (nothing is cached here). */
        public a_2 a(boolean cache) {
            return this;
        }

        /** Cache on disk (nothing is cached here). */
        public a_2 b(boolean cache) {
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public d_2 a() {
            return new d_2(loading, config);
        }
    }
}
