// Stand-in (working replacement) for AndroidX RecyclerView's DefaultItemAnimator: RecyclerView animates nothing, so it carries no state.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
