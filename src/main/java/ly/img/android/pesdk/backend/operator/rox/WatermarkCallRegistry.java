/*
 * Supplies the event-to-listener tables for the watermark operation. The synchronous table maps
 * four WatermarkSettings events (ALIGNMENT, IMAGE, INSET, SIZE) to listeners that each mark the
 * RoxWatermarkOperation dirty; the main-thread and worker-thread tables are empty. The init call,
 * TextDesignLayoutCall(0), leaves the operation unchanged. All tables are static and built once in
 * the static initializer, so every instance returns the same mutable TreeMap objects.
 */
package ly.img.android.pesdk.backend.operator.rox;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

public final class WatermarkCallRegistry implements ly.img.android.pesdk.backend.model.EventCallRegistry {
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> synchronyCalls;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> workerThreadCalls;
    public static final TextDesignLayoutCall initCall;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> mainThreadCalls;

    static {
        (synchronyCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>()).put("WatermarkSettings.ALIGNMENT", new WatermarkAlignmentCall(0));
        // Before marking dirty, IMAGE also clears k, sets g_3 to false and sets l to true. SIZE
        // sets only l, and ALIGNMENT and INSET only mark dirty.
        WatermarkCallRegistry.synchronyCalls.put("WatermarkSettings.IMAGE", new WatermarkImageCall(0));
        WatermarkCallRegistry.synchronyCalls.put("WatermarkSettings.INSET", new WatermarkInsetCall());
        WatermarkCallRegistry.synchronyCalls.put("WatermarkSettings.SIZE", new WatermarkSizeCall(0));
        mainThreadCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>();
        workerThreadCalls = new TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener>();
        initCall = new TextDesignLayoutCall(0);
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
