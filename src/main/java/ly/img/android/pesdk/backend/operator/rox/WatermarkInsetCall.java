package ly.img.android.pesdk.backend.operator.rox;

/**
 * Every call marks the watermark operation dirty; stateReader and flag are ignored.
 */
public final class WatermarkInsetCall implements ly.img.android.pesdk.backend.model.d.a {
    @Override
    public final void a(final ly.img.android.pesdk.backend.model.state.manager.a stateReader, final Object o, final boolean flag) {
        ((RoxWatermarkOperation) o).flagAsDirty();
    }
}
