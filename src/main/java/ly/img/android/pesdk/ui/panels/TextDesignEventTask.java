/*
 * Main-thread task that asks stateReader.callDelayed to invoke the shared
 * TextDesignLayerCalls.syncCall with the text design panel as target, passing 30 as given. The
 * reader and panel are fixed at construction.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextDesignEventTask extends ThreadUtils.MainThreadTask {
    public final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader;
    public final TextDesignOptionToolPanel panel;

    public TextDesignEventTask(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, TextDesignOptionToolPanel panel) {
        this.stateReader = stateReader;
        this.panel = panel;
    }

    @Override
    public final void run() {
        stateReader.callDelayed(30, panel, TextDesignLayerCalls.syncCall);
    }
}
