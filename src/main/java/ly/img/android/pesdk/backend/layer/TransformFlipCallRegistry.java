/*
 * Static event tables for an EventCallRegistry: the horizontal flip event runs synchronously
 * through an EglFlipCall, the transformation event runs on the main thread through ForceToolCall
 * variant 0, the worker table is empty, and FlippableLayerInitCall variant 0 is the init call. The
 * getters return these class-wide instances, so every registry object shares them.
 */
package ly.img.android.pesdk.backend.layer;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.opengl.egl.EglFlipCall;
import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

/**
 * Maps state event names to the calls that are dispatched for them.
 */
public final class TransformFlipCallRegistry implements EventCallRegistry {

    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls;
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;
    public static final FlippableLayerInitCall initCall;

    static {
        synchronyCalls.put("TransformSettings.HORIZONTAL_FLIP", new EglFlipCall(1));
        mainThreadCalls = new TreeMap<>();
        // ForceToolCall(0) casts its target to FlippableGlLayer, so only such layers fit this
        // main-thread entry.
        mainThreadCalls.put("EditorShowState.TRANSFORMATION", new ForceToolCall(0));
        workerThreadCalls = new TreeMap<>();
        // Created once at class load, so getInitCall never builds a new one.
        initCall = new FlippableLayerInitCall(0);
    }

    public TransformFlipCallRegistry() {
    }

    @Override
    @NonNull
    public final Map<String, StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    @NonNull
    public final Map<String, StateChangeListener> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    @NonNull
    public final Map<String, StateChangeListener> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    @NonNull
    public final StateChangeListener getInitCall() {
        return initCall;
    }
}
