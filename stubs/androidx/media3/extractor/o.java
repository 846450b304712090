// Stand-in for Media3's Extractor (obfuscated androidx.media3.extractor.o; an AAR).
package androidx.media3.extractor;

public interface o {
}
