/*
 * Opens the private "DataSourceSharedPreferences" store. Unlike CaptureSharedPreferences, a null
 * context is logged and rejected with IllegalArgumentException, so a constructed instance never
 * has null preferences.
 */
package com.belvomex.capture.socketcam.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import io.sentry.android.core.SentryLogcatAdapter;

public final class DataSourceSharedPreferences {
    /**
     * Preferences store.
     */
    public final SharedPreferences preferences;

    public DataSourceSharedPreferences(final Context context) {
        if (context == null) {
            SentryLogcatAdapter.e("b", "Context is null. Cannot create SharedPreferences ");
            throw new IllegalArgumentException("Context cannot be null while initializing CaptureSharedPreferences");
        }


        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(
                "DataSourceSharedPreferences", Context.MODE_PRIVATE);
    }
}
