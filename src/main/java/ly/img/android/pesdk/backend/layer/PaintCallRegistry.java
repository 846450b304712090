/*
 * Holds static, class-wide event tables for an EventCallRegistry: one main-thread entry binding
 * the transformation event to an EglShowStateCall, empty synchrony and worker tables, and an
 * EglInitCall as the init call. Each getter returns the same static map or object, so all
 * instances share them.
 */
package ly.img.android.pesdk.backend.layer;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.opengl.egl.EglInitCall;
import ly.img.android.opengl.egl.EglShowStateCall;
import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

/**
 * Maps state event names to the calls that are dispatched for them.
 */
public final class PaintCallRegistry implements EventCallRegistry {

    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;
    public static final EglInitCall initCall;

    static {
        // This is the only populated table; the TreeMap keeps its keys in natural String order.
        mainThreadCalls.put("EditorShowState.TRANSFORMATION", new EglShowStateCall(1));
        workerThreadCalls = new TreeMap<>();
        // Built once when the class loads, so getInitCall returns this same instance every time.
        initCall = new EglInitCall(1);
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
