// Stand-in for Media3's Consumer (obfuscated androidx.media3.common.util.j; media3, an AAR).
package androidx.media3.common.util;

public interface j<T> {
    void accept(T value);
}
