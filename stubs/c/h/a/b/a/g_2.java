// Stand-in (plain) for the image loader c.h.a: the queue processing order.
package c.h.a.b.a;

public enum g_2 {
    LIFO
}
