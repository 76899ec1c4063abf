// Stand-in (plain) for the GPU image renderer GPUImage: the filter base class.
package jp.co.cyberagent.android.gpuimage.filter;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/** A filter that draws nothing; subclasses queue init work that runs before its next use. */
public class GPUImageFilter {
    public final LinkedList<Runnable> pending = new LinkedList<>();

    public GPUImageFilter() {
    }

    /** Queues init work. */
    protected void runOnDraw(Runnable work) {
        pending.add(work);
    }

    /** "Draws": runs and clears the queued work, in order. */
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        while (!pending.isEmpty()) {
            pending.removeFirst().run();
        }
    }
}
