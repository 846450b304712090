/*
 * Dispatches a state change by kind. Kind 0 marks a RoxAdjustOperation dirty when
 * ColorAdjustmentSettings.PREVIEW_DIRTY is pending, and ColorAdjustmentCallRegistry uses it as its
 * init call. Kind 1 copies the current aspect from TransformSettings into a FrameToolPanel and
 * installs a new a0 through setFilter. Any other kind queues ProgressView runnables for progress
 * events.
 */
package ly.img.android.pesdk.backend.operator.rox;

import androidx.media3.exoplayer.analytics.a0;

import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.widgets.ProgressView;
import ly.img.android.pesdk.ui.widgets.c$a;
import ly.img.android.pesdk.ui.widgets.c$b;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ColorAdjustmentPreviewCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public ColorAdjustmentPreviewCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        switch (this.kind) {
            case 0:
                final RoxAdjustOperation roxAdjustOperation = (RoxAdjustOperation) o;
                if (stateReader.hasEvent("ColorAdjustmentSettings.PREVIEW_DIRTY")) {
                    roxAdjustOperation.flagAsDirty();
                }
                return;
            case 1:
                final FrameToolPanel frameToolPanel = (FrameToolPanel) o;
                // f is assigned before the a0 is built from the same panel, so the panel already
                // holds the current aspect when its new filter is created.
                frameToolPanel.f = stateReader.getStateModel(TransformSettings.class).getAspect();
                final a0 sourceFilter =
                        new a0(frameToolPanel);
                frameToolPanel.h.setFilter(sourceFilter);
                return;
            default:
                final ProgressView progressView = (ProgressView) o;
                // Export and loading start and finish events share c$a, while EXPORT_PROGRESS is
                // checked separately. A notification carrying EXPORT_START and EXPORT_PROGRESS
                // therefore queues c$a and then c$b.
                if (stateReader.hasEvent("ProgressState.EXPORT_START") || stateReader.hasEvent("ProgressState.EXPORT_FINISH") || stateReader.hasEvent("ProgressState.LOADING_START") || stateReader.hasEvent("ProgressState.LOADING_FINISH")) {
                    ThreadUtils.runOnMainThread(new c$a(progressView, stateReader));
                }
                if (stateReader.hasEvent("ProgressState.EXPORT_PROGRESS")) {
                    ThreadUtils.runOnMainThread(new c$b(progressView, stateReader));
                }
        }
    }
}
