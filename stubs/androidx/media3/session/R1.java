// Stand-in for Media3's media notification manager (obfuscated androidx.media3.session.R1; session host).
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;

public class R1 {
    public final List<Object> updates = new ArrayList<>();

    public void f(Object session, boolean startInForeground) {
        updates.add(session);
    }

    public static class b {
        public final R1 this$0;

        public b(R1 manager) {
            this.this$0 = manager;
        }
    }
}
