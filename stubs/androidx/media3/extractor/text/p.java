// Stand-in for Media3's SubtitleParser (obfuscated androidx.media3.extractor.text.p; an AAR): its factory that parses nothing.
package androidx.media3.extractor.text;

public interface p {
    /** A subtitle parser factory; a is the one that supports no format. */
    interface a {
        a a = new a() {
        };
    }
}
