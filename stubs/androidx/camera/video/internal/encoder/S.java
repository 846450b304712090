// Stand-in for CameraX's InputBuffer (obfuscated ...encoder.S; MediaCodec input).
package androidx.camera.video.internal.encoder;

public interface S {
    boolean cancel();
}
