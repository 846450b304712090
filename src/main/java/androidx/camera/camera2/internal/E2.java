/*
 * Provides a static helper that appends a float and a suffix to a builder and returns the whole
 * builder text, plus a listener callback that does nothing beyond a null check of its argument.
 */
package androidx.camera.camera2.internal;

public final class E2 implements androidx.media3.common.util.q.a {
    public static String a(StringBuilder sb, float value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        // Returns all of the builder's text, so for a builder holding "w=", the value 1.5 and
        // suffix "px" the result is "w=1.5px".
        return sb.toString();
    }

    @Override
    public void invoke(Object o) {
        androidx.media3.exoplayer.analytics.b listener = (androidx.media3.exoplayer.analytics.b) o;
        listener.getClass();
    }
}
