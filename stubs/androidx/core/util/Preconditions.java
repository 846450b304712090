// Stand-in for androidx.core's Preconditions (an AAR).
package androidx.core.util;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with the message unless the expression holds. */
    public static void checkState(String message, boolean expression) {
        // Here the message comes first; the library's checkState takes the expression first.
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
