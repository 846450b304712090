/*
 * Answers feature checks for the one product constant, PESDK. hasFeature ignores its argument and
 * returns false for every feature, null included.
 */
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
