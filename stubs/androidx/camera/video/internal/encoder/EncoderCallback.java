// Stand-in for CameraX's EncoderCallback (a device callback).
package androidx.camera.video.internal.encoder;

public interface EncoderCallback {
    void onOutputConfigUpdate(Object outputConfig);

    void onEncodeStop();

    void onEncodedData(EncodedData encodedData);
}
