// Stand-in for a merged CameraX/WorkManager callback (obfuscated androidx.camera.core.z0): records that it ran.
package androidx.camera.core;

public class z0 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public static int runs;

    public z0(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public void run() {
        runs++;
    }
}
