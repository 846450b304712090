/*
 * Main-thread task that looks up the EditorShowState model from the stored reader when it runs and
 * passes it to the FlippableGlLayer's onShowStateChanged, the same step that ForceToolCall variant
 * 0 performs directly.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformShowRunnable extends ThreadUtils.MainThreadTask {
    public final FlippableGlLayer layer;
    public final StateReader reader;

    public TransformShowRunnable(FlippableGlLayer layer, StateReader reader) {
        this.layer = layer;
        this.reader = reader;
    }

    @Override
    public final void run() {
        layer.onShowStateChanged(reader.getStateModel(EditorShowState.class));
    }
}
