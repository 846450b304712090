// Stand-in for CameraX's PreviewView implementation (obfuscated androidx.camera.view.C; camera surfaces).
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

public class C {
    public SurfaceRequest h;
    public Object g;
    public Listener l;

    /** Told when the surface is released. */
    public interface Listener {
        void a();
    }
}
