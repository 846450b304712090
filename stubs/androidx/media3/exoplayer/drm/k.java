// Stand-in for Media3's ExoMediaDrm (obfuscated androidx.media3.exoplayer.drm.k; DRM engine): its provider.
package androidx.media3.exoplayer.drm;

import java.util.UUID;

public interface k {
    /** Provides the DRM for a scheme. */
    interface b {
        k a(UUID uuid);
    }
}
