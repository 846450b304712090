// Stand-in for androidx.tracing's Trace (an AAR).
package androidx.tracing;

public final class Trace {
    private Trace() {
    }

    public static void beginSection(String section) {
        // Passes the label on without shortening it, whereas androidx.tracing cuts labels longer
        // than 127 characters first.
        android.os.Trace.beginSection(section);
    }
}
