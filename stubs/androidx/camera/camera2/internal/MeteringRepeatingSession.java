// Stand-in for CameraX's MeteringRepeatingSession (camera hardware).
package androidx.camera.camera2.internal;

public class MeteringRepeatingSession {
    public final String id;

    public MeteringRepeatingSession(String id) {
        this.id = id;
    }
}
