package ly.img.android.pesdk.backend.model.state;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;

/**
 * The state event calls of {@link HistoryState}: a new source resets the history.
 */
public final class HistoryStateCalls implements EventCallRegistry {
    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> workerThreadCalls = new TreeMap<>();
    public static final HistoryStateHandler initCall = new HistoryStateHandler(0);

    static {
        synchronyCalls.put("LoadSettings.SOURCE", new HistoryStateHandler(0));
    }

    @NonNull
    @Override
    public Map<String, StateChangeListener> getSynchronyCalls() {
        return synchronyCalls;
    }

    @NonNull
    @Override
    public Map<String, StateChangeListener> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @NonNull
    @Override
    public Map<String, StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @NonNull
    @Override
    public StateChangeListener getInitCall() {
        return initCall;
    }
}
