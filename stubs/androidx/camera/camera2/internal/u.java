// Stand-in for CameraX's Camera2CameraControlImpl (camera hardware): keeps the result listeners and records the requests.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.camera2.internal.compat.t;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class u {
    public final Zoom i;
    public final t e;
    public final Executor h;
    public final List<c> listeners = new ArrayList<>();
    public final List<String> requests = new ArrayList<>();
    public long sessionUpdateId;
    public int aeMode = 1;

    public u(t characteristics, ZoomControl.ZoomImpl zoom, Executor executor) {
        this.e = characteristics;
        this.i = new Zoom(zoom);
        this.h = executor;
    }

    /** Told every capture result until it answers true. */
    public interface c {
        boolean a(TotalCaptureResult result);
    }

    public static class Zoom {
        public final ZoomControl.ZoomImpl e;

        public Zoom(ZoomControl.ZoomImpl impl) {
            this.e = impl;
        }
    }

    public void y(c listener) {
        listeners.remove(listener);
    }

    public void p(c listener) {
        listeners.add(listener);
    }

    /** Updates the session; returns the update's id. */
    public long B() {
        return ++sessionUpdateId;
    }

    /** The supported AE mode closest to the given one. */
    public int u(int mode) {
        return aeMode;
    }

    /** Whether the result's request came from the session update id or later. */
    public static boolean x(TotalCaptureResult result, long sessionUpdateId) {
        Object tag = result.getRequest() == null ? null : result.getRequest().getTag();
        return !(tag instanceof Long) || (Long) tag >= sessionUpdateId;
    }
}
