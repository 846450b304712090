/*
 * The kind given at construction is kept public, and onStateChanged acts the same for every kind:
 * it casts the target to RoxOperation and flags it dirty, and other targets throw
 * ClassCastException.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * The operation of RoxCallRegistry renders again.
 */
public final class RoxLayerListCall implements StateChangeListener {
    public final int kind;

    public RoxLayerListCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        ((RoxOperation) target).flagAsDirty();
    }
}
