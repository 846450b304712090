// Stand-in for ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationCalls, the sprite duration panel of the editor UI:
// the first commit holds no such class and its callers show only the names of its members; it records the calls.
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class SpriteDurationCalls {
    public static final StateChangeListener initCall = (stateReader, target, isInitCall) -> ((SpriteDurationToolPanel) target).calls.add("SpriteDurationCalls.initCall");
}
