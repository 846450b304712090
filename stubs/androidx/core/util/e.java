// Stand-in for androidx.core's Preconditions (obfuscated androidx.core.util.e; an AAR).
package androidx.core.util;

public final class e {
    private e() {
    }

    /** checkState: throws IllegalStateException with the message unless the expression holds. */
    public static void f(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
