// Stand-in for CameraX's SurfaceRequest.Result (obfuscated androidx.camera.core.l).
package androidx.camera.core;

public class l {
    public final int a;

    public l(int resultCode) {
        this.a = resultCode;
    }
}
