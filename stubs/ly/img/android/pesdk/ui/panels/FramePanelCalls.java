// Stand-in for the editor UI's FramePanelCalls (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class FramePanelCalls {
    public static final StateChangeListener frameUpdateCall = (stateReader, target, isInitCall) -> ((FrameOptionToolPanel) target).calls.add("FramePanelCalls.frameUpdateCall");
}
