// Stand-in (plain) for the ads SDK c.g.b.a.a: the ad listener; every callback does nothing.
package c.g.b.a.a;

public abstract class b_2 {
    /** Loading failed. */
    public void a(int errorCode) {
    }

    /** The ad was closed. */
    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
