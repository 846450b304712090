// Stand-in for CameraX's reopen task (obfuscated ...internal.W; camera hardware): records its runs.
package androidx.camera.camera2.internal;

public class W implements Runnable {
    public static int runs;
    public final Camera2CameraImpl.e.a a;

    public W(Camera2CameraImpl.e.a callback) {
        this.a = callback;
    }

    @Override
    public void run() {
        runs++;
    }
}
