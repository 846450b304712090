// Stand-in for Media3's MediaSessionStub (obfuscated androidx.media3.session.R2; session IPC): the calls made here.
package androidx.media3.session;

public class R2 {
    public final V2 d = new V2();

    /** Handles a controller's command. */
    public interface e {
        Object c(w1 caller, l1.d controller, int seq);
    }

    /** A command body. */
    public interface b {
        void a(Z2 session, l1.d controller);
    }

    /** Sends the result to the controller under the sequence number. */
    public static void A0(l1.d controller, int seq, f3 result) {
        if (controller != null) {
            controller.results.add(result);
        }
    }

    /** Bundles a session result. */
    public static Object B0(Object result) {
        return result;
    }
}
