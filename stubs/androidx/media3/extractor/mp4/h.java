// Stand-in for Media3's fragmented MP4 extractor (obfuscated androidx.media3.extractor.mp4.h; an AAR): keeps its settings.
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.text.p;

public final class h implements androidx.media3.extractor.o {
    public final p.a subtitleParserFactory;
    public final int flags;

    public h(p.a subtitleParserFactory, int flags) {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags = flags;
    }
}
