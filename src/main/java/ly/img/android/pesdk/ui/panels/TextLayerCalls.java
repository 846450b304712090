/*
 * Event registry for the text option panel, in which two keys run synchronously, seven run on the
 * main thread and none on a worker thread, plus one init listener. textSaveCall and textSyncCall
 * are shared static instances, and textSyncCall is what TextEventTask schedules through
 * callDelayed. All maps are static TreeMaps, so keys iterate in String order, and the getters
 * return those same maps to every instance.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class TextLayerCalls implements EventCallRegistry {

    public static final TextSaveCall textSaveCall = new TextSaveCall();
    /**
     * textSyncCall is the one instance that TextEventTask passes to stateReader.callDelayed for every panel.
     */
    public static final TextSyncCall textSyncCall = new TextSyncCall();

    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls;
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;

    public static final ly.img.android.pesdk.backend.layer.q initCall;

    static {
        synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", new ly.img.android.pesdk.backend.layer.t(2));
        synchronyCalls.put("TextLayerSettings.CONFIG", new ly.img.android.pesdk.backend.layer.u(2));

        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("EditorShowState.LAYER_DOUBLE_TAPPED", new ly.img.android.pesdk.backend.layer.v(2));
        mainThreadCalls.put("HistoryState.HISTORY_CREATED", new ly.img.android.pesdk.backend.layer.w(1));
        mainThreadCalls.put("HistoryState.REDO", new ly.img.android.pesdk.backend.layer.x(1));
        mainThreadCalls.put("HistoryState.UNDO", new ly.img.android.pesdk.backend.layer.y(1));
        // LAYER_LIST and SELECTED_LAYER get two separate instances built from the same class and
        // argument.
        mainThreadCalls.put("LayerListSettings.LAYER_LIST", new ly.img.android.pesdk.backend.layer.o(2));
        mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new ly.img.android.pesdk.backend.layer.o(2));
        mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new ly.img.android.pesdk.backend.layer.p(2));

        // Kept empty but non-null, so getWorkerThreadCalls keeps its @NonNull promise.
        workerThreadCalls = new TreeMap<>();

        // Built last in the static block, so every final static is assigned by the time any getter
        // runs.
        initCall = new ly.img.android.pesdk.backend.layer.q(2);
    }

    @NonNull
    @Override
    public final StateChangeListener getInitCall() {
        return initCall;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getMainThreadCalls() {
        // Returns the live static map, so an entry added through it is seen by every registry
        // instance.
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
