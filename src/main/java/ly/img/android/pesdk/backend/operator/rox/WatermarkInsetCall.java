/*
 * Marks the RoxWatermarkOperation dirty on every call, ignoring events and flag. It is the
 * WatermarkSettings.INSET listener and has no kind.
 */
package ly.img.android.pesdk.backend.operator.rox;

public final class WatermarkInsetCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        ((RoxWatermarkOperation) o).flagAsDirty();
    }
}
