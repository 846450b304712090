// Stand-in for Media3's session connection (obfuscated androidx.media3.session.k2; session IPC): records the replies.
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;

public class k2 {
    public final List<Object> sent = new ArrayList<>();
    public final Object service;
    public final l1.d controller;

    public k2() {
        this(null, null);
    }

    /** The reply of the service to the controller. */
    public k2(Object service, l1.d controller) {
        this.service = service;
        this.controller = controller;
    }

    public void z0(l1.d controller, int seq, int command, Object result) {
        sent.add(result);
    }
}
