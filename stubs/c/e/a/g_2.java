// Stand-in (working replacement) for the colour picker c.e.a: the listener told of each colour tapped.
package c.e.a;

public interface g_2 {
    void a(int color);
}
