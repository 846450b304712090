// Stand-in for Media3's PlayerWrapper (obfuscated androidx.media3.session.Z2; the player engine): records the calls made here.
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;

public class Z2 {
    public final List<String> calls = new ArrayList<>();
    public Object listener;

    public void pause() {
        calls.add("pause");
    }

    public void c0() {
        calls.add("c0");
    }

    public void i0(Object listener) {
        this.listener = listener;
    }

    public void stop() {
        calls.add("stop");
    }

    public void Q() {
        calls.add("Q");
    }

    public Object I0() {
        return null;
    }

    public Object q0() {
        return null;
    }
}
