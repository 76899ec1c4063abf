// Stand-in (plain) for the GPU image renderer e.a.a.a.a: the filter base class.
package e.a.a.a.a.a;

import java.util.LinkedList;

/** A filter that draws nothing; subclasses queue init work that runs before its next use. */
public class c_2 {
    public final LinkedList<Runnable> pending = new LinkedList<>();

    public c_2() {
    }

    /** Queues init work. */
    public void a(Runnable work) {
        pending.add(work);
    }

    /** Runs and clears the queued work, in order. */
    public void b() {
        while (!pending.isEmpty()) {
            pending.removeFirst().run();
        }
    }
}
