// Stand-in for Media3's MP4 track type (obfuscated androidx.media3.extractor.mp4.m; an AAR).
package androidx.media3.extractor.mp4;

public final class m {
}
