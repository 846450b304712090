// Stand-in for Media3's CueGroup (obfuscated androidx.media3.common.text.b).
package androidx.media3.common.text;

public final class b {
}
