// Stand-in for CameraX's DeferrableSurface (camera hardware surfaces): the use count and termination state.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger m_2 = new AtomicInteger(0);
    public static final AtomicInteger n = new AtomicInteger(0);
    public final Object a = new Object();
    public int b;
    public boolean c_3;
    public CallbackToFutureAdapter.Completer<Void> termination;
    public final ListenableFuture<Void> e_3 = CallbackToFutureAdapter.getFuture(completer -> {
        termination = completer;
        return "DeferrableSurface-termination";
    });
    public String lastEvent;

    public DeferrableSurface() {
        m_2.incrementAndGet();
        n.incrementAndGet();
    }

    /** Logs a change of the surface counts. */
    public void e(int used, int total, String event) {
        // Stores the message in lastEvent instead of logging it as CameraX does.
        lastEvent = event + " [used " + used + ", total " + total + "]";
    }
}
