// Stand-in for a Media3 session task (obfuscated androidx.media3.session.r): records its runs.
package androidx.media3.session;

public class r {
    public int runs;

    public void b() {
        runs++;
    }
}
