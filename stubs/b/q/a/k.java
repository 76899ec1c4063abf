// Stand-in (working replacement) for AndroidX RecyclerView's DefaultItemAnimator: RecyclerView animates nothing, so it carries no state.
package b.q.a;

public class k {
}
