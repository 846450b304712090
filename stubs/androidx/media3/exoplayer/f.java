// Stand-in for Media3's DecoderCounters (obfuscated androidx.media3.exoplayer.f).
package androidx.media3.exoplayer;

public class f {
}
