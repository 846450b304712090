/*
 * Kind 0 is WatermarkCallRegistry's init call and leaves the RoxWatermarkOperation unchanged, so
 * nothing is marked dirty through it at init. Any other kind calls setSelection on a
 * TextDesignLayoutToolPanel.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel;

public final class TextDesignLayoutCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public TextDesignLayoutCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        switch (this.kind) {
            case 0:
                // only checks the target type
                final RoxWatermarkOperation roxWatermarkOperation = (RoxWatermarkOperation) o;
                return;
            default:
                ((TextDesignLayoutToolPanel) o).setSelection();
        }
    }
}
