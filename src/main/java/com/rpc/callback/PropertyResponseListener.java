/*
 * Response callback that only logs: success goes to the debug log and errors through Sentry's
 * logcat adapter. The response text is ignored.
 */
package com.rpc.callback;

import android.util.Log;

import com.belvomex.capture.rpc.ResponseListener;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * The outcome of a property response sent to the service is only logged.
 */
public final class PropertyResponseListener implements ResponseListener {
    public PropertyResponseListener() {
    }

    @Override
    public final void onResponse(String response) {
        Log.d("e", "SocketCam: send property response success");
    }

    @Override
    public final void onError() {
        SentryLogcatAdapter.e("e", "SocketCam: send property response error");
    }
}
