// Stand-in for Media3's IMediaSession (obfuscated androidx.media3.session.m; binder IPC): records the surfaces set.
package androidx.media3.session;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public class m {
    public final List<Surface> surfaces = new ArrayList<>();

    public void i0(Object caller, int sequenceNumber, Surface surface) {
        surfaces.add(surface);
    }
}
