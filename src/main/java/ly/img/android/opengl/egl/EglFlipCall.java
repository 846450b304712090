/*
 * A state listener that lays out a FlippableGlLayer again. Each call casts the target to that
 * layer and passes it the EditorShowState the reader returns. It does this whatever event, kind or
 * init flag led to the call.
 */
package ly.img.android.opengl.egl;

import ly.img.android.pesdk.backend.layer.FlippableGlLayer;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * A flipped image: the flippable layer is laid out again on the show state.
 */
public final class EglFlipCall implements StateChangeListener {
    public final int kind;

    public EglFlipCall(int kind) {
        this.kind = kind;
    }

    /**
     * A target of any other type fails the cast with a ClassCastException, so this listener only
     * works when bound to a FlippableGlLayer.
     */
    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        ((FlippableGlLayer) target).onShowStateChanged(stateReader.getStateModel(EditorShowState.class));
    }
}
