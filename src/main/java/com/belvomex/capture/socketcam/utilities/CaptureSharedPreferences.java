package com.belvomex.capture.socketcam.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Preferences store.
 */
public final class CaptureSharedPreferences {
    public final SharedPreferences preferences;

    /**
     * A null context throws IllegalArgumentException at once. The store is the private
     * "CaptureSharedPreferences" file, where OpenResponseListener keeps the "Token".
     */
    public CaptureSharedPreferences(final Context context) {
        if (context == null) {
            SentryLogcatAdapter.e("a", "Context is null. Cannot create SharedPreferences ");
            throw new IllegalArgumentException("Context cannot be null while initializing CaptureSharedPreferences");
        }

        preferences = context.getSharedPreferences(
             "CaptureSharedPreferences", Context.MODE_PRIVATE);
    }
}
