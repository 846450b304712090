// Stand-in for Media3's ExoPlayerImpl (obfuscated androidx.media3.exoplayer.b0; the player engine): its analytics collector.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.x;
import java.util.List;

public class b0 {
    public final Collector c_3 = new Collector();

    public static class Collector {
        public List<?> queue;
        public x.b reading;

        public void f0(List<?> queue, x.b readingPeriod) {
            this.queue = queue;
            this.reading = readingPeriod;
        }
    }
}
