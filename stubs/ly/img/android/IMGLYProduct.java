// Own class of the editor SDK (ly.img.android); in stubs/ only until src/main/java/ly/img/android can be a
// source root (issue 9).
package ly.img.android;

/**
 * The licensed product. A feature is granted only by a licence that the host supplies; this build has
 * no licence, so no feature is granted.
 */
public enum IMGLYProduct {
    PESDK;

    public static boolean hasFeature(Feature feature) {
        return false;
    }
}
