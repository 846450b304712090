/*
 * A listener that passes the reader's current EditorShowState to a TextGlLayer on the calling
 * thread. It checks no events, so every call lays out the text layer again.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * A flipped image: the text layer is laid out again on the show state.
 */
public final class TextFlipCall implements StateChangeListener {
    public final int kind;

    public TextFlipCall(int kind) {
        this.kind = kind;
    }

    /**
     * A target of any other type fails the cast with a ClassCastException.
     */
    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        ((TextGlLayer) target).onShowStateChanged(stateReader.getStateModel(EditorShowState.class));
    }
}
