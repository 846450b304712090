/*
 * Dispatches a state change by callType: 0 refreshes a TransformUILayer's aspect and invalidates
 * it, and any other value asks the EditorActivity to show a loading error dialog if needed.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.activity.EditorActivity;

public final class TransformRefreshCall implements StateChangeListener {
    public final int callType;

    public TransformRefreshCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0: {
                TransformUILayer layer = (TransformUILayer) target;
                // A pending ignoreNextChange or a disabled layer refreshes with false and clears
                // the flag, so only one change is skipped; for example, with ignore set on an
                // enabled layer this call uses refreshAspect(false) and the next call uses true.
                if (layer.ignoreNextChange || !layer.isEnabled) {
                    layer.ignoreNextChange = false;
                    layer.refreshAspect(false);
                } else {
                    layer.refreshAspect(true);
                }
                layer.invalidateLayer();
                return;
            }
            default:
                ((EditorActivity) target).showLoadingErrorDialogIfNecessary();
                return;
        }
    }
}
