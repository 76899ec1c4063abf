// Stand-in (plain) for the image loader c.h.a: the disk cache file name generator (nothing is cached).
package c.h.a.a.a.b;

public class c_2 {
}
