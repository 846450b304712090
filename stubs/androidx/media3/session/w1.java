// Stand-in for Media3's MediaSessionImpl (obfuscated androidx.media3.session.w1; session host): the state the glue reads.
package androidx.media3.session;

import android.support.v4.media.session.MediaSessionCompat;
import java.util.ArrayList;
import java.util.List;

public class w1 {
    public final k2 g = new k2();
    public final Impl h;
    public Z2 s;
    public Object t;
    public Object r_2;
    public boolean released;
    public R1.b u;
    public Object k;
    public final List<Object> calls = new ArrayList<>();

    public w1(Impl impl) {
        this.h = impl;
    }

    public boolean i() {
        return released;
    }

    public void e(Object info) {
        calls.add(info);
    }

    public void f(l1.d controller, boolean value) {
        calls.add(controller);
    }

    /** Makes the player listener of the session. */
    public static Object e(w1 session, Z2 player) {
        return new Object();
    }

    /** The session's parts. */
    public static class Impl {
        public final M1 i = new M1();
        public final Legacy k;

        public Impl(Legacy legacy) {
            this.k = legacy;
        }
    }

    /** The legacy session and its callbacks. */
    public static class Legacy {
        public final Holder a_5;
        public final List<Callback> c_3 = new ArrayList<>();

        public Legacy(MediaSessionCompat session) {
            this.a_5 = new Holder(session);
        }
    }

    public static class Holder {
        public final MediaSessionCompat a;

        public Holder(MediaSessionCompat session) {
            this.a = session;
        }
    }

    public interface Callback {
        void onActiveChanged();
    }
}
