/*
 * Handles the reply to the session's open request, and failures of that call. A reply whose id
 * matches openRequestId takes one of two paths. If it carries a result, the server handle is
 * stored, a token property is saved to preferences when present, and the HTTP event poller starts
 * with the session as its listener. The client is then marked connected and told to open its
 * devices. If it carries an error, the error goes to RpcSession.handleConnectionFailure, except
 * code -93, which throws; transport errors go to handleConnectionFailure too.
 */
package com.belvomex.capture.socketcam.rpc;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belvomex.capture.TroyProperty;
import com.belvomex.capture.client.ClientCommand;
import com.belvomex.capture.jrpc.JsonRpcError;
import com.belvomex.capture.jrpc.JsonRpcResponse;
import com.belvomex.capture.rpc.ResponseListener;
import com.belvomex.capture.rpc.http.HttpRpcClient;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.socketcam.utilities.CaptureSharedPreferences;
import com.belvomex.utils.RunnableWrapper;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class OpenResponseListener implements ResponseListener {
    public final RpcSession session;

    public OpenResponseListener(RpcSession session) {
        this.session = session;
    }

    @Override
    public final void onError() {
        // A transport error has no reply body, so a new JsonRpcError with its constructor defaults
        // is reported as the failure.
        JsonRpcError error = new JsonRpcError();
        session.handleConnectionFailure(error);
    }

    @Override
    public final void onResponse(String result) {
        RpcSession session = this.session;
        Log.d("e", "SocketCam: handleResponse : " + result);
        // A null body is ignored: no failure is reported and the session is left as it is.
        if (result != null) {
            JsonRpcResponse response = session.jsonRpcParser.parse(result);
            // The id is cast to Integer. A reply for any other request id is dropped without
            // effect, so only the open call's reply can set up the connection.
            if (session.openRequestId == ((Integer) response.id).intValue()) {
                JSONObject openResult = response.result;
                Log.d("e", "SocketCam: open troy response : result " + openResult);
                if (openResult != null) {
                    // optInt yields 0 when "handle" is missing.
                    session.handle = openResult.optInt("handle");
                    JSONObject propertyJson = openResult.optJSONObject("property");
                    if (propertyJson != null) {
                        TroyProperty property = TroyProperty.fromJson(propertyJson);
                        // The open response may carry a token property that is kept for later sessions
                        if (property != null && property.id == -2141913085) {
                            // contextRef is weak; if the context is gone, the token is not kept.
                            Context context = session.contextRef.get();
                            // CaptureSharedPreferences leaves preferences null for a null context,
                            // and the next check catches that.
                            SharedPreferences preferences = new CaptureSharedPreferences(context).preferences;
                            if (preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("Token", property.stringValue);
                                // commit writes synchronously on this thread, so the token is
                                // stored before polling starts.
                                editor.commit();
                            }
                        }
                    }
                    HttpRpcClient requestGenerator = session.requestGenerator;
                    HttpRpcClient.LOGGER.finer("subscribe() called with: RequestGenerator listener = [" + session + "]");
                    HttpRpcClient.EventDispatcher poller = requestGenerator.eventDispatcher;
                    ScheduledFuture future = poller.timeoutFuture;
                    // Polling starts only when no poll is scheduled, so a repeated open reply does
                    // not add a second poller. WaitForRequestTask runs at once, then again 50 ms after each
                    // run ends.
                    if (future == null) {
                        // The session is both the poller's event listener and its session, so
                        // polled requests come back into RpcSession.
                        poller.listener = session;
                        poller.session = session;
                        // Each start makes a new single-thread executor; onTransportClosed shuts
                        // it down and clears the future.
                        poller.executor = Executors.newSingleThreadScheduledExecutor();
                        poller.timeoutFuture = poller.executor
                                .scheduleWithFixedDelay(new RunnableWrapper(new HttpRpcClient.WaitForRequestTask(poller,
                                poller)), 0L, 50L, TimeUnit.MILLISECONDS);
                    }
                    SocketCamClient client = session.client;
                    Log.d("a", "SocketCam: onConnected");
                    // With connectAttempts at 1, a later -32500 failure in handleConnectionFailure does
                    // not retry.
                    client.connectAttempts = 1;
                    // Listeners get ClientCommand 3 and then 4, in that order, before openDevices
                    // runs.
                    client.notifyConnectionStateListener(new ClientCommand(3));
                    client.notifyConnectionStateListener(new ClientCommand(4));
                    client.openDevices();
                    return;
                }
                JsonRpcError error = response.error;
                int code = error.code;
                String message = error.message;
                SentryLogcatAdapter.e("e", "SocketCam: Unable to open Capture client. Caused by error code = " + code + " message = " + message);
                // Code -93 is thrown as IllegalArgumentException carrying the server's message
                // instead of going through handleConnectionFailure. No disconnect runs here, and
                // the exception leaves onResponse to its caller.
                if (error.code == -93) {
                    SentryLogcatAdapter.e("e", "SocketCam: App key does not match the one from portal");
                    throw new IllegalArgumentException(message);
                }
                session.handleConnectionFailure(error);
                return;
            }
        }
    }
}
