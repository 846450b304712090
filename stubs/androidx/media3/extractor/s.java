// Stand-in for Media3's ExtractorsFactory (obfuscated androidx.media3.extractor.s; an AAR).
package androidx.media3.extractor;

public interface s {
    o[] d();
}
