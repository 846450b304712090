// Stand-in for CameraX's EncodedData (obfuscated ...encoder.i; MediaCodec output).
package androidx.camera.video.internal.encoder;

public class EncodedData {
}
