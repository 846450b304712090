// Stand-in for Media3's MediaSession (obfuscated androidx.media3.session.l1; session IPC): its controller info.
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;

public class l1 {
    /** A connected controller; it keeps the results sent to it. */
    public static class d {
        public final List<Object> results = new ArrayList<>();
    }
}
