// Stand-in for Media3's audio event task (obfuscated androidx.media3.exoplayer.audio.l): records its runs.
package androidx.media3.exoplayer.audio;

public class l implements Runnable {
    public static int runs;
    public final int a;
    public final Object b;
    public final Object c;

    public l(int kind, Object listener, Object value) {
        this.a = kind;
        this.b = listener;
        this.c = value;
    }

    @Override
    public void run() {
        runs++;
    }
}
