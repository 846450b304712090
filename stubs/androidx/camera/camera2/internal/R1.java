// Stand-in for CameraX's MeteringRepeatingSession (obfuscated ...internal.R1; camera hardware).
package androidx.camera.camera2.internal;

public class R1 {
    public final String id;

    public R1(String id) {
        this.id = id;
    }
}
