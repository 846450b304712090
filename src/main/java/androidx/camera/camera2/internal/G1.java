/*
 * Bundles three callbacks over the stored objects b and c. The future resolver either schedules
 * focus and metering work on the control's executor or stores the completer in a reference. The
 * session callback forwards a surface with a sequence number. The execute body passes an Iterable
 * to uploader.c.k0. Each method casts b and c to the types it needs, so the constructor arguments
 * must match the method that will be called.
 */
package androidx.camera.camera2.internal;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class G1 implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, androidx.media3.session.L0.c, com.google.android.datatransport.runtime.synchronization.a.a_2 {
    public final int kind;
    public final Object b;
    public final Object c;

    public G1(int kind, Object target, Object queue) {
        this.kind = kind;
        this.b = target;
        this.c = queue;
    }

    /**
     * Kind 0 runs the work on control.mExecutor and returns a fixed tag. Any other kind stores the
     * completer and returns prefix plus "-status", e.g. "upload" gives "upload-status".
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                FocusMeteringControl control = (FocusMeteringControl) b;
                control.getClass();
                // The completer is handed to H1, which runs later on mExecutor. This method
                // returns before any focus work happens.
                H1 task = new H1(control, 0, completer, (androidx.camera.core.FocusMeteringAction) c);
                control.mExecutor.execute(task);
                return "startFocusAndMetering";
            }
            default: {
                java.util.concurrent.atomic.AtomicReference ref = (java.util.concurrent.atomic.AtomicReference) b;
                // Replaces any completer stored earlier, so only the most recent one is held in
                // the reference.
                ref.set(completer);
                String prefix = (String) c;
                return android.support.v4.media.e.a(new StringBuilder(), prefix, "-status");
            }
        }
    }

    @Override
    public void d(androidx.media3.session.m control, int sequenceNumber) throws android.os.RemoteException {
        androidx.media3.session.L0 wrapper = (androidx.media3.session.L0) b;
        android.view.Surface surface = (android.view.Surface) c;
        // Forwards wrapper.c, the caller's sequence number and the stored surface to i0.
        control.i0(wrapper.c, sequenceNumber, surface);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) b;
        Iterable persist = (Iterable) c;
        uploader.c.k0(persist);
        // Always returns null, because the work is done only for its side effect.
        return null;
    }
}
