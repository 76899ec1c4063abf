// Stand-in (plain) for the ads SDK c.g.b.a.a: an ad request (no ad is ever served).
package c.g.b.a.a;

public class d_2 {
    public static class a_2 {
        public a_2() {
        }

        /** Test device id (ignored). */
        public a_2 b(String device) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
