// Stand-in for Media3's MediaControllerImplBase (obfuscated androidx.media3.session.L0; session IPC).
package androidx.media3.session;

import android.os.RemoteException;

public class L0 {
    public final Object c = new Object();

    /** A call to the session. */
    public interface c {
        void d(m session, int sequenceNumber) throws RemoteException;
    }
}
