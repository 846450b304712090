/*
 * Base of listeners that serve two target types, chosen by kind. Kind 1 marks a
 * RoxVideoCompositionOperation dirty on the calling thread. Any other kind builds a task through
 * the subclass's panelTask and posts it to the main thread. The kind fixed at construction
 * therefore also fixes the target type the listener may be bound to.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.backend.operator.rox.RoxVideoCompositionOperation;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Kind 1: the video composition renders again.
 * Any other kind: the sticker panel runs the task that {@link #panelTask} makes.
 */
abstract class CompositionOrStickerPanelCall implements StateChangeListener {
    public final int kind;

    CompositionOrStickerPanelCall(int kind) {
        this.kind = kind;
    }

    /**
     * Called on the calling thread for every non-1 kind, so each event builds a new task object;
     * only running it happens on the main thread.
     */
    abstract ThreadUtils.MainThreadTask panelTask(StickerOptionToolPanel panel);

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        switch (kind) {
            case 1:
                ((RoxVideoCompositionOperation) target).flagAsDirty();
                // Without this return, case 1 would fall through into default and cast the video
                // operation to StickerOptionToolPanel.
                return;
            default:
                ThreadUtils.runOnMainThread(panelTask((StickerOptionToolPanel) target));
        }
    }
}
