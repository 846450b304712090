// Stand-in for Media3's DrmSessionEventListener.EventDispatcher (obfuscated ...drm.e; the player engine): records the events.
package androidx.media3.exoplayer.drm;

import androidx.media3.exoplayer.source.x;
import java.util.ArrayList;
import java.util.List;

public class e {
    public final List<Integer> events = new ArrayList<>();

    public void k0(int windowIndex, x.b mediaPeriodId) {
        events.add(windowIndex);
    }

    /** One listener's window index and period id. */
    public static class a {
        public final int a;
        public final x.b b;

        public a(int windowIndex, x.b mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
