/*
 * A string helper and a capture-result checker that reports whether is3AConverged holds for a
 * result, passing false as the second argument on every call.
 */
package androidx.activity;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CapturePipeline;

public final class b implements Camera2CapturePipeline.ResultListener.Checker {
    /**
     * The suffix goes through append(char), so it is added as a character, not its numeric code:
     * 12 with ')' gives "12)".
     */
    public static String b(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public boolean check(TotalCaptureResult totalCaptureResult) {
        return Camera2CapturePipeline.is3AConverged(totalCaptureResult, false);
    }
}
