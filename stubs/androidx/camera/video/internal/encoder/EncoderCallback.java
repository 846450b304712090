// Stand-in for CameraX's EncoderCallback (obfuscated ...encoder.k; a device callback).
package androidx.camera.video.internal.encoder;

public interface EncoderCallback {
    void onOutputConfigUpdate(Object outputConfig);

    void onEncodeStop();

    void onEncodedData(EncodedData encodedData);
}
