/*
 * Main-thread task that schedules TextLayerCalls.textSyncCall on the text option panel through
 * stateReader.callDelayed, handing over 30 as given. The reader and panel are captured once in the
 * constructor.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextEventTask extends ThreadUtils.MainThreadTask {
    public final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader;
    public final TextOptionToolPanel panel;

    public TextEventTask(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, TextOptionToolPanel panel) {
        this.stateReader = stateReader;
        this.panel = panel;
    }

    @Override
    public final void run() {
        stateReader.callDelayed(30, panel, TextLayerCalls.textSyncCall);
    }
}
