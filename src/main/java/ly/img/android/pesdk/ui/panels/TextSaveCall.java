/*
 * Casts the target to TextOptionToolPanel and saves its history state only while the panel is
 * attached; after onDetached the call does nothing, so a late timer adds no history step.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * Runs 30 ms after a touch on a text layer ended: the panel saves the edit as a history state.
 */
public final class TextSaveCall implements StateChangeListener {

    @Override
    public void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        TextOptionToolPanel panel = (TextOptionToolPanel) target;
        if (panel.isAttached()) {
            panel.saveEndState();
        }
    }
}
