// Stand-in for the editor UI's g (ly.img.android.pesdk.ui.widgets.buttons): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets.buttons;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class g {
    public static final StateChangeListener a = (stateReader, target, isInitCall) -> ((CancelButton) target).calls.add("g.a");
}
