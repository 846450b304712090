/*
 * Lists the features that IMGLYProduct.hasFeature can be asked about.
 */
package ly.img.android;

/**
 * Features that a licence may grant.
 */
public enum Feature {
    ADJUSTMENTS,
    OVERLAY
}
