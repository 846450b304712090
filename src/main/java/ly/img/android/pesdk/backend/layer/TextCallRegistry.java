/*
 * Static event tables for an EventCallRegistry: the horizontal flip event is dispatched
 * synchronously to a TextFlipCall, the transformation event goes on the main thread to
 * TextShowCall variant 0, the worker table is empty, and TextInitCall variant 0 is the init call.
 * Each getter returns these class-wide instances, so a change to one map is seen by every
 * instance.
 */
package ly.img.android.pesdk.backend.layer;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class TextCallRegistry implements EventCallRegistry {
    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls;
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;
    public static final TextInitCall initCall;

    static {
        // Flip is the only synchronous entry, kept apart from the main-thread transformation
        // entry.
        synchronyCalls.put("TransformSettings.HORIZONTAL_FLIP", new TextFlipCall(0));
        mainThreadCalls = new TreeMap<>();
        // TextShowCall(0) casts its target to TextGlLayer, so objects dispatched through this
        // entry must be text layers.
        mainThreadCalls.put("EditorShowState.TRANSFORMATION", new TextShowCall(0));
        workerThreadCalls = new TreeMap<>();
        initCall = new TextInitCall(0);
    }

    public TextCallRegistry(){}

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getSynchronyCalls() {
        return synchronyCalls;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @NonNull
    @Override
    public final StateChangeListener getInitCall() {
        return initCall;
    }
}
