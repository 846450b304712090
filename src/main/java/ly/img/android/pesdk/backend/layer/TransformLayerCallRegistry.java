/*
 * Static event tables for an EventCallRegistry on a TransformUILayer: the transformation event is
 * handled synchronously by TransformShowCall, aspect and rotation events are handled on the main
 * thread, the worker table is empty, and a TransformLayerInitCall is the init call. Each getter
 * hands back the same class-wide objects.
 */
package ly.img.android.pesdk.backend.layer;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

/**
 * Maps state event names to the calls that are dispatched for them.
 */
public final class TransformLayerCallRegistry implements EventCallRegistry {

    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls;
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;
    public static final TransformLayerInitCall initCall;

    static {
        // Variant 0 is chosen for each call, so every map entry casts its target to
        // TransformUILayer; the other variants of these classes act on EditorActivity instead.
        synchronyCalls.put("EditorShowState.TRANSFORMATION", new TransformShowCall(0));
        mainThreadCalls = new TreeMap<>();
        // Aspect changes go to TransformRefreshCall, which refreshes the aspect and then
        // invalidates the layer, while rotation changes go to TransformRotationCall, which only
        // invalidates it.
        mainThreadCalls.put("TransformSettings.ASPECT", new TransformRefreshCall(0));
        mainThreadCalls.put("TransformSettings.ROTATION", new TransformRotationCall(0));
        workerThreadCalls = new TreeMap<>();
        initCall = new TransformLayerInitCall();
    }

    public TransformLayerCallRegistry() {
    }

    @Override
    @NonNull
    public final StateChangeListener getInitCall() {
        return initCall;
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
    public final Map<String, StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
