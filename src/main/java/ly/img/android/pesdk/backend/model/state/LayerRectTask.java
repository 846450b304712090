/*
 * A task that, when run, fetches EditorShowState through the StateReader and hands it to
 * LayerListSettings.applyEditorShowState; both collaborators are fixed at construction.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Lays the layers on the stage that the editor shows now.
 */
public final class LayerRectTask extends ThreadUtils.MainThreadTask {
    public final LayerListSettings layerListSettings;
    public final StateReader stateReader;

    public LayerRectTask(LayerListSettings layerListSettings, StateReader stateReader) {
        this.layerListSettings = layerListSettings;
        this.stateReader = stateReader;
    }

    @Override
    public final void run() {
        // The model is looked up when the task runs, so the state applied is whatever the reader
        // returns at that moment.
        layerListSettings.applyEditorShowState(stateReader.getStateModel(EditorShowState.class));
    }
}
