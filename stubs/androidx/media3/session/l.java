// Stand-in for Media3's IMediaController (obfuscated androidx.media3.session.l; binder IPC).
package androidx.media3.session;

import android.os.IInterface;

public interface l extends IInterface {
}
