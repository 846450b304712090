// Stand-in for the sprite duration panel of the editor UI (owned by no area yet): only what the backend
// calls; it records the calls.
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class SpriteDurationCalls {
    public static final StateChangeListener initCall = (stateReader, target, isInitCall) -> ((SpriteDurationToolPanel) target).calls.add("SpriteDurationCalls.initCall");
}
