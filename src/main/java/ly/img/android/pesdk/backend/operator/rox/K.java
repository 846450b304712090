package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * A call that does nothing: a delayed call with it only holds its target's place.
 */
public final class K implements StateChangeListener {
    public final int kind;

    public K(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        // Nothing to do.
    }
}
