// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class PanelConstants {
    public static final StateChangeListener CALLBACK = (stateReader, target, isInitCall) -> ((BrushToolPanel) target).calls.add("PanelConstants.CALLBACK");
}
