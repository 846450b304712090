// Stand-in for Media3's VideoSize (obfuscated androidx.media3.common.U).
package androidx.media3.common;

public class U {
}
