/*
 * Refreshes the text panel in full, layer first and then shown text, with no check of attachment
 * or of which events fired.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * Runs 30 ms after the tool stack changed: the panel takes the selected layer again.
 */
public final class TextSyncCall implements StateChangeListener {

    @Override
    public void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        ((TextOptionToolPanel) target).onSelectedLayerChanged();
    }
}
