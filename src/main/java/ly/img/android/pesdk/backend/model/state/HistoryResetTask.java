/*
 * Main-thread task that wipes the history list at index 0 and the state cache of a history state,
 * then announces a fresh history.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class HistoryResetTask extends ThreadUtils.MainThreadTask {
    public final HistoryState historyState;

    public HistoryResetTask(HistoryState historyState) {
        this.historyState = historyState;
    }

    @Override
    public final void run() {
        HistoryState historyState = this.historyState;
        historyState.historyLists.get(0).clear();
        historyState.historyPositions.put(0, 0);
        historyState.stateCache.entries.clear();
        // Dispatched only after clearing, so listeners observe the emptied list, position and
        // cache.
        historyState.dispatchEvent("HistoryState.HISTORY_CREATED", false);
    }
}
