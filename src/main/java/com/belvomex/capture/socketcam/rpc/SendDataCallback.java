/*
 * Listener for sendTroyEvent requests: a reply is logged as success and a failure is logged as an
 * error through SentryLogcatAdapter, with no other effect.
 */
package com.belvomex.capture.socketcam.rpc;

import android.util.Log;

import com.belvomex.capture.rpc.ResponseListener;

import io.sentry.android.core.SentryLogcatAdapter;

public final class SendDataCallback implements ResponseListener {
    public SendDataCallback() {
    }

    @Override
    public final void onResponse(String response) {
        Log.d("e", "SocketCam: send data success");
    }

    @Override
    public final void onError() {
        SentryLogcatAdapter.e("e", "SocketCam: send data error");
    }
}
