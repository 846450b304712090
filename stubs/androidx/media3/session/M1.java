// Stand-in for Media3's legacy session stub (obfuscated androidx.media3.session.M1; session IPC).
package androidx.media3.session;

import android.os.RemoteException;

public class M1 {
    public w1 g;

    /** A command run for one controller. */
    public interface g {
        void b(l1.d controller) throws RemoteException;
    }

    /** Sends the player to the controller. */
    public void j(int seq, Z2 player) throws RemoteException {
    }
}
