// Stand-in for CameraX's InputBuffer (MediaCodec input).
package androidx.camera.video.internal.encoder;

public interface InputBuffer {
    boolean cancel();
}
