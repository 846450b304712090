// Stand-in for Media3's MediaCodecAudioRenderer (obfuscated androidx.media3.exoplayer.audio.I; the player engine).
package androidx.media3.exoplayer.audio;

import android.os.Handler;

public class I {
    public final EventDispatcher S0;

    public I(Handler handler) {
        this.S0 = new EventDispatcher(handler);
    }

    public static class EventDispatcher {
        public final Handler a;

        public EventDispatcher(Handler handler) {
            this.a = handler;
        }
    }

    /** The renderer's audio sink listener. */
    public static class b {
        public final I this$0;

        public b(I renderer) {
            this.this$0 = renderer;
        }
    }
}
