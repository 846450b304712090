// Stand-in for Media3's ListenerSet (obfuscated androidx.media3.common.util.q; media3, an AAR): only its Event type.
package androidx.media3.common.util;

public final class q {
    private q() {
    }

    /** An event that is handed every listener of the set. */
    public interface a<T> {
        void invoke(T listener);
    }
}
