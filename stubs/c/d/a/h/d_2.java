// Stand-in (working replacement) for the image loader c.d.a: the request listener.
package c.d.a.h;

import c.d.a.h.b.j;

/** Hears the outcome of a load; returning true means the listener handled it itself. */
public interface d_2<T, R> {
    /** The load failed. */
    boolean a(Exception e, T model, j<R> target, boolean isFirstResource);

    /** The resource is ready; the loader sets it on the target unless this returns true. */
    boolean a(R resource, T model, j<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
