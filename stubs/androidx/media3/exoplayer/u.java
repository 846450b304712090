// Stand-in for Media3's session result value (obfuscated androidx.media3.exoplayer.u).
package androidx.media3.exoplayer;

public class u {
}
