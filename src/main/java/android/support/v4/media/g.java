/*
 * A single static helper that concatenates three strings in order with no separator. A null
 * argument comes out as the text "null".
 */
package android.support.v4.media;

/**
 * Outlined string helper.
 */
public final class g {
    private g() {
    }

    /** Joins the three strings. */
    public static String e(String first, String second, String third) {
        return first + second + third;
    }
}
