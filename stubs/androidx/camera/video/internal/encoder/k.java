// Stand-in for CameraX's EncoderCallback (obfuscated ...encoder.k; a device callback).
package androidx.camera.video.internal.encoder;

public interface k {
    void b(Object outputConfig);

    void c();

    void d(i encodedData);
}
