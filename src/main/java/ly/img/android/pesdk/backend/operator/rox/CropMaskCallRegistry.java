/*
 * Supplies the event-to-listener tables for the crop-mask operation. The synchronous table maps
 * ProgressState.EXPORT_START to CropMaskDirtyCall(0) and TransformSettings.ASPECT to
 * CropMaskRefreshCall(0); both mark the RoxCropMaskOperation dirty without further checks. The
 * main-thread and worker-thread tables are empty. The init call, CropMaskCall(0), marks the
 * operation dirty only when one of those same two events is pending. All tables are static and
 * built once, so every instance hands out the same mutable TreeMap objects.
 */
package ly.img.android.pesdk.backend.operator.rox;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

public final class CropMaskCallRegistry implements ly.img.android.pesdk.backend.model.EventCallRegistry {
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> synchronyCalls;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> workerThreadCalls;
    public static final CropMaskCall initCall;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> mainThreadCalls;

    static {
        (synchronyCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>()).put("ProgressState.EXPORT_START", new CropMaskDirtyCall(0));
        // Both entries go into the one synchronous table. Putting an existing key again would
        // replace the earlier listener rather than add a second.
        CropMaskCallRegistry.synchronyCalls.put("TransformSettings.ASPECT", new CropMaskRefreshCall(0));
        mainThreadCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>();
        workerThreadCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>();
        initCall = new CropMaskCall(0);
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
