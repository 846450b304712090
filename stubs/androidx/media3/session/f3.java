// Stand-in for Media3's SessionResult (obfuscated androidx.media3.session.f3).
package androidx.media3.session;

public class f3 {
    public final int a;

    public f3(int resultCode) {
        this.a = resultCode;
    }
}
