/*
 * A static helper that folds one string into a running int hash.
 */
package androidx.media3.common;

/**
 * Outlined hash helper.
 */
public final class m {
    private m() {
    }

    /** One step of a hash code: adds the text's hash to the running value and multiplies. */
    public static int a(int value, int multiplier, String text) {
        // Int arithmetic wraps on overflow. For example, value 1, multiplier 31 and a text hash of
        // 2 give 93.
        return (value + text.hashCode()) * multiplier;
    }
}
