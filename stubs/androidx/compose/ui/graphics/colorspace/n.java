// Stand-in for Compose's DoubleFunction (obfuscated androidx.compose.ui.graphics.colorspace.n; an AAR).
package androidx.compose.ui.graphics.colorspace;

public interface n {
    double e(double value);
}
