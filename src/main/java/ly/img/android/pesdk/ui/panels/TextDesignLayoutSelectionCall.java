package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

/**
 * Calls {@link TextDesignLayoutToolPanel#setSelection()} if the text design config changed.
 */
public final class TextDesignLayoutSelectionCall implements StateChangeListener {

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object target, boolean forSynchronizedEvent) {
        // Any target that is not a TextDesignLayoutToolPanel throws ClassCastException here.
        TextDesignLayoutToolPanel toolPanel = (TextDesignLayoutToolPanel) target;
        // Reselects only when stateReader.hasEvent accepts the CONFIG key. forSynchronizedEvent is not
        // read.
        if (stateReader.hasEvent("TextDesignLayerSettings.CONFIG")) {
            toolPanel.setSelection();
        }
    }
}
