package androidx.camera.camera2.internal;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import androidx.camera.core.CameraControl;
import androidx.camera.core.h0;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * The focus and metering control: turns metering points into the camera's metering regions.
 */
public final class N1 {
    public static final MeteringRectangle[] v = new MeteringRectangle[0];
    public final u a_5;
    public final Executor b;
    public final androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService c_3;
    public volatile boolean d;
    public volatile Rational e;
    public boolean g;
    public int h;
    public Future<?> i;
    public Future<?> j;
    public long k;
    public boolean l;
    public boolean m;
    public I1 o;
    public MeteringRectangle[] p_2 = v;
    public MeteringRectangle[] q = v;
    public MeteringRectangle[] r = v;
    public CallbackToFutureAdapter.Completer<androidx.camera.core.F> s;
    public boolean t;
    public int afTriggers;

    public N1(u control, Executor executor, androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService scheduler) {
        this.a_5 = control;
        this.b = executor;
        this.c_3 = scheduler;
    }

    /**
     * The metering regions of the points, at most maxRegions, in the sensor's crop region; points outside 0..1
     * and empty regions are skipped. The mode (1 AF, 2 AE, 4 AWB) only names the regions.
     */
    public List<MeteringRectangle> d(List<h0> points, int maxRegions, Rational defaultAspectRatio, Rect cropRegion,
            int mode) {
        if (points.isEmpty() || maxRegions == 0) {
            return Collections.emptyList();
        }
        List<MeteringRectangle> rects = new ArrayList<>();
        Rational cropRatio = new Rational(cropRegion.width(), cropRegion.height());
        for (h0 point : points) {
            if (rects.size() == maxRegions) {
                break;
            }
            if (point.a < 0f || point.a > 1f || point.b < 0f || point.b > 1f) {
                continue;
            }
            PointF adjusted = new PointF(point.a, point.b);
            Rational surfaceRatio = point.d != null ? point.d : defaultAspectRatio;
            if (!surfaceRatio.equals(cropRatio)) {
                if (surfaceRatio.compareTo(cropRatio) > 0) {
                    float heightOfCrop = (float) (surfaceRatio.doubleValue() / cropRatio.doubleValue());
                    adjusted.y = ((heightOfCrop - 1f) / 2f + adjusted.y) / heightOfCrop;
                } else {
                    float widthOfCrop = (float) (cropRatio.doubleValue() / surfaceRatio.doubleValue());
                    adjusted.x = ((widthOfCrop - 1f) / 2f + adjusted.x) / widthOfCrop;
                }
            }
            int centerX = (int) (cropRegion.left + adjusted.x * cropRegion.width());
            int centerY = (int) (cropRegion.top + adjusted.y * cropRegion.height());
            int width = (int) (point.c * cropRegion.width());
            int height = (int) (point.c * cropRegion.height());
            Rect rect = new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
            rect.left = Math.max(cropRegion.left, Math.min(rect.left, cropRegion.right));
            rect.right = Math.max(cropRegion.left, Math.min(rect.right, cropRegion.right));
            rect.top = Math.max(cropRegion.top, Math.min(rect.top, cropRegion.bottom));
            rect.bottom = Math.max(cropRegion.top, Math.min(rect.bottom, cropRegion.bottom));
            if (rect.width() == 0 || rect.height() == 0) {
                continue;
            }
            rects.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return rects;
    }

    /** Triggers the AE precapture; an inactive camera fails it. */
    public void f(CallbackToFutureAdapter.Completer<List<androidx.camera.core.impl.s>> completer) {
        if (!d) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            return;
        }
        a_5.requests.add("AE precapture");
        completer.set(Collections.emptyList());
    }

    /** Triggers auto focus. */
    public void g(boolean triggerAf) {
        if (triggerAf) {
            afTriggers++;
            a_5.requests.add("AF trigger");
        }
    }

    /** Ends the current action with its result. */
    void complete(boolean focused) {
        if (s != null) {
            s.set(new androidx.camera.core.F(focused));
            s = null;
        }
    }
}
