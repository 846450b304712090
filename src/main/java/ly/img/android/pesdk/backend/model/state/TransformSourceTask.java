/*
 * A task that, when run, passes the LoadState model from the StateReader to
 * TransformSettings.applyLoadState; both are fixed at construction.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Takes the loaded source's state into the transformation.
 */
public final class TransformSourceTask extends ThreadUtils.MainThreadTask {
    public final TransformSettings transformSettings;
    public final StateReader stateReader;

    public TransformSourceTask(TransformSettings transformSettings, StateReader stateReader) {
        this.transformSettings = transformSettings;
        this.stateReader = stateReader;
    }

    @Override
    public final void run() {
        // LoadState is fetched when the task runs, so the source data handed over is whatever the
        // model holds at that moment.
        transformSettings.applyLoadState(stateReader.getStateModel(LoadState.class));
    }
}
