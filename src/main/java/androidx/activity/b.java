package androidx.activity;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.l0;

public final class b implements l0.f.a {
    /**
     * Appends value then one character, e.g. 42 and ')' add "42)".
     */
    public static String b(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public boolean a(TotalCaptureResult totalCaptureResult) {
        return l0.b(totalCaptureResult, false);
    }
}
