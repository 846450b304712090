/*
 * Event registry for the text design layout panel, in which only the
 * "TextDesignLayerSettings.CONFIG" key is handled, and it runs synchronously. The main-thread and
 * worker-thread maps stay empty. The init listener is a TextDesignLayoutSelectionCall, which casts
 * its target to TextDesignLayoutToolPanel and calls setSelection when that CONFIG event is
 * present. All maps and the listener are static and shared by every instance.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.operator.rox.TextDesignLayoutCall;

public final class TextDesignCalls implements EventCallRegistry {

    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls;
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;

    public static final TextDesignLayoutSelectionCall initCall;

    static {
        synchronyCalls.put("TextDesignLayerSettings.CONFIG", new TextDesignLayoutCall(1));

        // Empty maps rather than null keep the @NonNull getters valid.
        mainThreadCalls = new TreeMap<>();

        workerThreadCalls = new TreeMap<>();

        initCall = new TextDesignLayoutSelectionCall();
    }

    @NonNull
    @Override
    public final StateChangeListener getInitCall() {
        return initCall;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getSynchronyCalls() {
        return synchronyCalls;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
