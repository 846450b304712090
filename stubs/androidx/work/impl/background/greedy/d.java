// Stand-in for WorkManager's GreedyScheduler (obfuscated ...greedy.d; a service): records the stops.
package androidx.work.impl.background.greedy;

import androidx.work.impl.z;
import java.util.ArrayList;
import java.util.List;

public class d {
    public final Launcher b = new Launcher();

    public static class Launcher {
        public final List<z> stopped = new ArrayList<>();

        public void c(z token, int reason) {
            stopped.add(token);
        }
    }
}
