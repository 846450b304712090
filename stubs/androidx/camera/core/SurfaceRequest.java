// Stand-in for CameraX's SurfaceRequest (camera hardware surfaces): its result listener.
package androidx.camera.core;

public class SurfaceRequest {
    /** Told the result of the request. */
    public interface d {
        void a(l result);
    }
}
