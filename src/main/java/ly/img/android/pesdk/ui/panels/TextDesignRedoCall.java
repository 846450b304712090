package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.d;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class TextDesignRedoCall implements d.a {

    @Override
    public final void a(ly.img.android.pesdk.backend.model.state.manager.a stateReader, Object target, boolean forSynchronizedEvent) {
        // Any target other than TextDesignOptionToolPanel throws ClassCastException. Redo and undo
        // run the same steps.
        final TextDesignOptionToolPanel toolPanel = (TextDesignOptionToolPanel) target;
        final HistoryState history = stateReader.c(HistoryState.class);
        toolPanel.g(history);
    }
}
