// Stand-in for Media3's WAV extractor (obfuscated androidx.media3.extractor.wav.a; an AAR): a plain engine part.
package androidx.media3.extractor.wav;

public final class a implements androidx.media3.extractor.o {
}
