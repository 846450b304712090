// Stand-in for Media3's Player (obfuscated androidx.media3.common.D): its listener.
package androidx.media3.common;

public interface D {
    /** The player's listener. */
    interface c {
        default void n0(androidx.media3.common.text.b cues) {
        }

        default void i(Object value) {
        }

        default void h0(Object value) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }
}
