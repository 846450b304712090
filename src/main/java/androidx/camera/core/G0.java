package androidx.camera.core;

/**
 * The zoom state: a() max ratio, c() min ratio, d() ratio, b() linear zoom.
 */
public interface G0 {
    float a();

    float b();

    float c();

    float d();
}
