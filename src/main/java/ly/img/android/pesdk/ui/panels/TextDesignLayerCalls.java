/*
 * Event registry for the text design option panel, mapping state event keys to listeners run
 * synchronously, on the main thread or on a worker thread, plus one init listener. The three
 * history keys are served by TextDesignRedoCall and TextDesignUndoCall, which both read
 * HistoryState and refresh the panel's history buttons. saveCall and syncCall are shared static
 * instances, and syncCall is what TextDesignEventTask schedules. Every map is a static TreeMap
 * that its getter returns as is, so all registry instances share one set of listeners.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class TextDesignLayerCalls implements EventCallRegistry {

    public static final TextDesignSaveCall saveCall = new TextDesignSaveCall();
    /**
     * syncCall is the one instance that TextDesignEventTask passes to stateReader.callDelayed for every
     * panel.
     */
    public static final TextDesignSyncCall syncCall = new TextDesignSyncCall();

    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, StateChangeListener> mainThreadCalls;
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;

    public static final ly.img.android.pesdk.backend.layer.TextDesignDispatchCall initCall;

    static {
        synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", new ly.img.android.pesdk.backend.layer.TextDesignDispatchCall(2));
        synchronyCalls.put("TextDesignLayerSettings.COLOR", new ly.img.android.pesdk.backend.layer.FocusDispatchCall(2));
        synchronyCalls.put("TextDesignLayerSettings.CONFIG", new ly.img.android.pesdk.backend.layer.FocusPanelCall(2));

        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("EditorShowState.LAYER_DOUBLE_TAPPED", new ly.img.android.pesdk.backend.layer.k(2));
        // HISTORY_CREATED uses the TextDesignRedoCall class too, in a separate instance from the
        // REDO entry. Both instances behave the same, since the class holds no state.
        mainThreadCalls.put("HistoryState.HISTORY_CREATED", new TextDesignRedoCall());
        // REDO and UNDO both read HistoryState and call updateHistoryButtons() with it.
        mainThreadCalls.put("HistoryState.REDO", new TextDesignRedoCall());
        mainThreadCalls.put("HistoryState.UNDO", new TextDesignUndoCall());
        mainThreadCalls.put("LayerListSettings.LAYER_LIST", new ly.img.android.pesdk.backend.layer.TextDesignCall(1));
        mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new ly.img.android.pesdk.backend.layer.TextImageRectCall(1));
        mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new ly.img.android.pesdk.backend.layer.FocusShowCall(1));

        // Empty, so no event for this panel runs on a worker thread.
        workerThreadCalls = new TreeMap<>();

        // A fresh TextDesignDispatchCall(2), separate from the instance under the LAYER_TOUCH_END
        // key.
        initCall = new ly.img.android.pesdk.backend.layer.TextDesignDispatchCall(2);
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
