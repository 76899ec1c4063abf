// Stand-in (working replacement) for the image loader c.h.a: its configuration.
package c.h.a.b;

import android.content.Context;

/** Holds the context the loader opens URIs with; the cache and thread settings have no effect here. */
public class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }

    public static class a_2 {
        public final Context context;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        /** Thread priority (loads run on the caller's thread here). */
        public a_2 a(int priority) {
            return this;
        }

        /** Deny caching several sizes in memory (nothing is cached here). */
        public a_2 b() {
            return this;
        }

        /** Disk cache file name generator (nothing is cached here). */
        public a_2 a(c.h.a.a.a.b.c_2 generator) {
            return this;
        }

        /** Queue processing order (loads run at once here). */
        public a_2 a(c.h.a.b.a.g_2 order) {
            return this;
        }

        public g_2 a() {
            return new g_2(context);
        }
    }
}
