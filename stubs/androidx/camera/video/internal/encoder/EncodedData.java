// Stand-in for CameraX's EncodedData (MediaCodec output).
package androidx.camera.video.internal.encoder;

public class EncodedData {
}
