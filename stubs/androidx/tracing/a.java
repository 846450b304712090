// Stand-in for androidx.tracing's Trace (obfuscated androidx.tracing.a; an AAR).
package androidx.tracing;

public final class a {
    private a() {
    }

    public static void a(String section) {
        android.os.Trace.beginSection(section);
    }
}
