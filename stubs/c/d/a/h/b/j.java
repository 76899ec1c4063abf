// Stand-in (working replacement) for the image loader c.d.a: the target a resource is set on.
package c.d.a.h.b;

/** Where a loaded resource goes. */
public interface j<R> {
    void a(R resource);
}
