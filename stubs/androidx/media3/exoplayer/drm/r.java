// Stand-in for Media3's DummyExoMediaDrm (obfuscated androidx.media3.exoplayer.drm.r; DRM engine).
package androidx.media3.exoplayer.drm;

public class r implements k {
}
