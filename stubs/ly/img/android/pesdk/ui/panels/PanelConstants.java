// Stand-in for the editor UI's PanelConstants (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class PanelConstants {
    public static final StateChangeListener CALLBACK = (stateReader, target, isInitCall) -> ((BrushToolPanel) target).calls.add("PanelConstants.CALLBACK");
}
