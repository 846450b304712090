/*
 * Supplies the event-to-listener tables for the color-adjustment operation. Its single synchronous
 * entry maps ColorAdjustmentSettings.PREVIEW_DIRTY to AdjustProgressCall(0), which marks the
 * RoxAdjustOperation dirty unconditionally; the main-thread and worker-thread tables stay empty.
 * The init call, ColorAdjustmentPreviewCall(0), does the same marking but only when that event is
 * pending. All four values are static fields filled once by the static initializer, so every
 * instance returns the same mutable TreeMap objects, and each TreeMap iterates its keys in sorted
 * string order.
 */
package ly.img.android.pesdk.backend.operator.rox;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

public final class ColorAdjustmentCallRegistry implements ly.img.android.pesdk.backend.model.EventCallRegistry {
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> synchronyCalls;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> workerThreadCalls;
    public static final ColorAdjustmentPreviewCall initCall;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> mainThreadCalls;

    static {
        (synchronyCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>()).put("ColorAdjustmentSettings.PREVIEW_DIRTY", new AdjustProgressCall(0));
        mainThreadCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>();
        workerThreadCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>();
        initCall = new ColorAdjustmentPreviewCall(0);
    }

    @NonNull
    @Override
    public ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener getInitCall() {
        return initCall;
    }

    @NonNull
    @Override
    public Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @NonNull
    @Override
    public Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getSynchronyCalls() {
        return synchronyCalls;
    }

    @NonNull
    @Override
    public Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
