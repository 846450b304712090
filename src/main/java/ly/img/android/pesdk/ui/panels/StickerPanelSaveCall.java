/*
 * Saves only while the panel is attached, so a call that fires after onDetached is skipped and
 * writes no history state; a target of another type throws ClassCastException.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * Runs 30 ms after a touch on a sticker layer ended: the panel saves the edit as a history state.
 */
public final class StickerPanelSaveCall implements StateChangeListener {

    @Override
    public void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        StickerOptionToolPanel panel = (StickerOptionToolPanel) target;
        if (panel.isAttached()) {
            panel.saveEndState();
        }
    }
}
