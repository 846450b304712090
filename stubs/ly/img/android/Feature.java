// Own class of the editor SDK (ly.img.android); it lies in stubs/ only because src/main/java/ly/img/android
// cannot be a source root while pesdk/ui does not compile (issue 9). Move it to src/main/java then.
package ly.img.android;

/**
 * Features that a licence may grant.
 */
public enum Feature {
    ADJUSTMENTS,
    OVERLAY
}
