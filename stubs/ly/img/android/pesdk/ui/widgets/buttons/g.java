// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.widgets.buttons;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class g {
    public static final StateChangeListener a = (stateReader, target, isInitCall) -> ((CancelButton) target).calls.add("g.a");
}
