package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.d;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class TextDesignUndoCall implements d.a {

    @Override
    public final void a(ly.img.android.pesdk.backend.model.state.manager.a stateReader, Object target, boolean forSynchronizedEvent) {
        // Any target other than TextDesignOptionToolPanel throws ClassCastException. This is
        // identical to the redo call, so both directions refresh the same way.
        final TextDesignOptionToolPanel toolPanel = (TextDesignOptionToolPanel) target;
        final HistoryState history = stateReader.c(HistoryState.class);
        toolPanel.g(history);
    }
}
