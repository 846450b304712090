/*
 * Dispatches a state change by kind. Kind 0 recomputes frame settings from the transform settings
 * and asset config read through the state reader. Every other kind treats obj as a UI state menu
 * and posts main-thread tasks for source and selected-layer events.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.model.state.MenuLayerTask;
import ly.img.android.pesdk.ui.model.state.MenuSourceTask;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FrameStateHandler implements StateChangeListener {
    public final int kind;
    public FrameStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                ((FrameSettings) obj).updateFrame(stateReader.getStateModel(TransformSettings.class), stateReader.getStateModel(AssetConfig.class));
                break;
            default:
                UiStateMenu uiStateMenu = (UiStateMenu) obj;
                // The two event checks are independent, so a call carrying both events posts both
                // tasks, with the source task first.
                if (stateReader.hasEvent("LoadSettings.SOURCE")) {
                    ThreadUtils.runOnMainThread(new MenuSourceTask(uiStateMenu));
                }
                if (stateReader.hasEvent("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new MenuLayerTask(uiStateMenu, stateReader));
                }
                break;
        }
    }
}
