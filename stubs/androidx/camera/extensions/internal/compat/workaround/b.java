// Stand-in for CameraX's encoder output config wrapper (obfuscated ...workaround.b; MediaCodec format).
package androidx.camera.extensions.internal.compat.workaround;

import android.media.MediaFormat;

public class b {
    public final MediaFormat a;

    public b(MediaFormat format) {
        this.a = format;
    }
}
