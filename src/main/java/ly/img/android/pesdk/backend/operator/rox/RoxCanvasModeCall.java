/*
 * Marks the target operation dirty on every dispatch, whatever events the reader carries and
 * including the init call; a target that is not a RoxOperation throws ClassCastException.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * The operation of RoxCallRegistry renders again.
 */
public final class RoxCanvasModeCall implements StateChangeListener {
    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        ((RoxOperation) target).flagAsDirty();
    }
}
