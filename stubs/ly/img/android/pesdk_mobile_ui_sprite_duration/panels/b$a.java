// Stand-in for ly.img.android.pesdk_mobile_ui_sprite_duration.panels.b$a, the sprite duration panel of the editor UI:
// the first commit holds no such class and its callers show only the names of its members; it records the calls.
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class b$a extends ThreadUtils.MainThreadTask {
    public final SpriteDurationToolPanel panel;
    public final StateReader stateReader;

    public b$a(SpriteDurationToolPanel panel, StateReader stateReader) {
        this.panel = panel;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        panel.calls.add("b$a");
    }
}
