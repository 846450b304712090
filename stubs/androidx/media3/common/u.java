// Stand-in for Media3's MediaItem (obfuscated androidx.media3.common.u).
package androidx.media3.common;

public class u {
}
