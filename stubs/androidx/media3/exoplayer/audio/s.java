// Stand-in for Media3's audio track holder (obfuscated androidx.media3.exoplayer.audio.s; the player engine).
package androidx.media3.exoplayer.audio;

import java.util.ArrayList;
import java.util.List;

public class s {
    public final Listener b = new Listener(this);
    public final Events r_2 = new Events();

    public static class Listener {
        public final s this$0;

        public Listener(s sink) {
            this.this$0 = sink;
        }
    }

    public static class Events {
        public final List<String> values = new ArrayList<>();

        public void d(String value) {
            values.add(value);
        }
    }
}
