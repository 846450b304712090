/*
 * Stateless implementations of several single-method interfaces: string builders, a text color
 * getter, a factory for one WAV-package extractor, a signed transfer curve, and a lazy check of
 * whether this process is in the foreground. No method depends on another or keeps data between
 * calls.
 */
package androidx.activity.result;

import android.app.ActivityManager;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.compose.ui.graphics.colorspace.n;
import androidx.fragment.app.Fragment;
import androidx.media3.extractor.o;
import androidx.media3.extractor.s;

import com.shazam.android.widget.text.reflow.TextColorGetter;

public final class f implements n, s, TextColorGetter, io.sentry.util.LazyEvaluator.Evaluator {
    /**
     * The fragment is appended through its toString, so the text shows whatever that method
     * prints.
     */
    public static String a(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static StringBuilder f(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    @Override
    public int c(TextView textView) {
        // Copying into a SpannedString lets plain and spanned text be searched for spans the same
        // way.
        SpannedString spannedString = new SpannedString(textView.getText());
        ForegroundColorSpan[] foregroundColorSpans = (ForegroundColorSpan[]) spannedString.getSpans(0, spannedString.length(), ForegroundColorSpan.class);
        // Only the first color span found is used; text without color spans falls back to the
        // view's current text color.
        if (foregroundColorSpans.length != 0) {
            return foregroundColorSpans[0].getForegroundColor();
        }
        return textView.getCurrentTextColor();
    }

    @Override
    public o[] d() {
        // Returns a new one-element array on every call.
        return new o[]{new androidx.media3.extractor.wav.a()};
    }

    // sRGB transfer function applied to the magnitude, keeping the sign of the input.
    @Override
    public double e(double value) {
        // Working on the magnitude keeps the curve symmetric around zero, and copySign restores
        // the sign at the end.
        double magnitude = value < 0.0d ? -value : value;
        double result;
        // Below the threshold the curve is linear, so 0.02 maps to about 0.00155; above it the
        // power curve applies, so -0.5 has magnitude 0.5, maps to about 0.214, and returns -0.214.
        if (magnitude < 0.04045d) {
            result = magnitude * 0.07739938080495357d;
        } else {
            result = Math.pow((magnitude * 0.9478672985781991d) + 0.05213270142180095d, 2.4d);
        }
        return Math.copySign(result, value);
    }

    @Override
    public Object evaluate() {
        // Any Throwable from the system call gives false instead of an exception.
        try {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the given object in place, and its importance field is read
            // right after.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is IMPORTANCE_FOREGROUND
            return Boolean.valueOf(runningAppProcessInfo.importance == 100);
        } catch (Throwable unused) {
            return Boolean.FALSE;
        }
    }
}
