// Stand-in (plain) for the remote config service c.g.c.j: one instance that holds nothing.
package c.g.c.j;

public class a_2 {
    public static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }
}
