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
     * A null context (a collected weak reference) is logged and leaves preferences null, which
     * every caller checks. The store is the private "CaptureSharedPreferences" file, where
     * OpenResponseListener keeps the "Token".
     */
    public CaptureSharedPreferences(final Context context) {
        if (context == null) {
            SentryLogcatAdapter.e("a", "Context is null. Cannot create SharedPreferences ");
            preferences = null;
            return;
        }

        preferences = context.getSharedPreferences(
             "CaptureSharedPreferences", Context.MODE_PRIVATE);
    }
}
