/*
 * Main-thread task that fetches HistoryState from the stateReader given at construction and passes
 * it to the text design panel's updateHistoryButtons. It does the same work as TextDesignRedoCall
 * and TextDesignUndoCall, but queued as a task.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextDesignHistoryTask extends ThreadUtils.MainThreadTask {

    public final TextDesignOptionToolPanel panel;
    public final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader;

    public TextDesignHistoryTask(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, TextDesignOptionToolPanel panel) {
        this.panel = panel;
        this.stateReader = stateReader;
    }

    @Override
    public final void run() {
        panel.updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
    }
}
