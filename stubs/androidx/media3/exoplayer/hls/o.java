// Stand-in for Media3's HlsSampleStreamWrapper (obfuscated androidx.media3.exoplayer.hls.o; the player engine).
package androidx.media3.exoplayer.hls;

import java.util.ArrayList;
import java.util.List;

public class o {
    public final a c_3 = new a(this);
    public final Samples b_3 = new Samples();
    public int continued;

    /** Continues loading. */
    public void D() {
        continued++;
    }

    public static class a {
        public final o this$0;

        public a(o wrapper) {
            this.this$0 = wrapper;
        }
    }

    public static class Samples {
        public final List<SampleQueue> d = new ArrayList<>();
    }

    public static class SampleQueue {
        public boolean reset;

        public void d(boolean resetUpstream) {
            reset = resetUpstream;
        }
    }
}
