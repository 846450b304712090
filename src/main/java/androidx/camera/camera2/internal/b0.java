/*
 * Joins two strings by plain concatenation; a null argument becomes the text null.
 */
package androidx.camera.camera2.internal;

/**
 * Outlined string helper.
 */
public final class b0 {
    private b0() {
    }

    /** Joins the two strings. */
    public static String c(String first, String second) {
        return first + second;
    }
}
