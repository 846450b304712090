/*
 * Holds the state of one JSON-RPC connection over HTTP and builds the requests sent on it.
 * OpenResponseListener compares replies with openRequestId, stores handle, and starts the event
 * poller held by requestGenerator. On failure, handleConnectionFailure either retries through
 * client.establishRpcConnection or stores the error on the client and disconnects.
 * onTransportClosed stops that poller, resets handle, and reports state 0 with the stored error.
 * sendTroyEvent and sendPropertyResponse each take a fresh id from nextRequestId and wrap their
 * params in a "jsonrpc" "2.0" envelope.
 */
package com.belvomex.capture.socketcam.rpc;

import android.content.Context;
import android.util.Log;

import com.rpc.callback.PropertyResponseListener;
import com.belvomex.capture.CaptureError;
import com.belvomex.capture.TroyEvent;
import com.belvomex.capture.TroyProperty;
import com.belvomex.capture.jrpc.JsonRpcError;
import com.belvomex.capture.jrpc.JsonRpcParser;
import com.belvomex.capture.rpc.http.HttpRpcClient;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.TroyError;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.ref.WeakReference;
import java.util.EventListener;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class RpcSession implements EventListener {
    /**
     * Value that handle is reset to when the transport closes.
     */
    public static final int DEFAULT_VALUE = 0;
    public static void logJsonException(JSONException ex) {
        SentryLogcatAdapter.e("e", "SocketCam: JSONException", ex);
    }
    public int openRequestId;
    public final com.belvomex.capture.rpc.http.HttpRpcClient requestGenerator;
    public final com.belvomex.capture.socketcam.client.SocketCamClient client;
    public final int deviceHandle;
    public final ExtensionScope extensionScope;
    /**
     * Server handle taken from the open reply; it returns to DEFAULT_VALUE in onTransportClosed.
     */
    public int handle;
    public final com.belvomex.capture.jrpc.JsonRpcParser jsonRpcParser;
    public int requestId;
    /**
     * Held weakly so the session does not keep the context alive; readers such as
     * OpenResponseListener get null once it is cleared.
     */
    public final java.lang.ref.WeakReference<Context> contextRef;



    public RpcSession(JsonRpcParser jsonRpcParser,
               HttpRpcClient requestGenerator,
               SocketCamClient client,
               int deviceHandle,
               ExtensionScope extensionScope,
               WeakReference<Context> context) {
        this.jsonRpcParser = jsonRpcParser;
        this.requestGenerator = requestGenerator;
        this.client = client;
        this.deviceHandle = deviceHandle;
        this.extensionScope = extensionScope;
        // Starting at 1 and stepping by 2 keeps every id odd.
        this.requestId = 1;
        this.contextRef = context;
    }

    /**
     * Ids run 3, 5, …, 999, then wrap to 1. For example, from 999 the step gives 1001, which
     * exceeds 999 and resets to 1, so the next call returns 3.
     */
    public final int nextRequestId() {
        this.requestId += 2;
        if (this.requestId > 999) {
            this.requestId = 1;
        }
        return this.requestId;
    }

    public final void handleConnectionFailure(JsonRpcError error) {
        int code = error.code;
        String message = error.message;
        Log.d("e", "SocketCam: handleConnectionFailure : error code : " + code + " message : " + message);
        SocketCamClient client = this.client;
        Log.d("a", "SocketCam: onConnectionFailure");
        // Only -32500 can lead to a retry; every other code goes straight to storing the error and
        // disconnecting.
        if (code == -32500) {
            try {
                int retryCount = client.connectAttempts;
                // A retry happens only while connectAttempts is 0 or less. At 0 the delay is 0 ×
                // 100 = 0 ms and establishRpcConnection runs at once, returning without storing
                // the error or disconnecting. The sleep blocks the calling thread.
                if (retryCount <= 0) {
                    int delay = retryCount * 100;
                    Log.d("a", "SocketCam: Retrying connection after " + delay + " millisecond delay");
                    Thread.sleep(delay);
                    client.establishRpcConnection();
                    return;
                }
                Log.d("a", "SocketCam: Not retrying connection");
                if (client.connectAttempts >= 0) {
                    Log.d("a", "SocketCam: Still unable to connect after 0 retries");
                }
            } catch (InterruptedException ex) {
                // interrupted while waiting to retry: report the failure below
            }
        }
        // The error is stored on the client before close; onTransportClosed reports connectionError
        // with state 0 and then clears it.
        client.connectionError = new CaptureError(code, message);
        client.disconnect();
    }

    public final void onTransportClosed() {
        Log.d("e", "SocketCam: onTransportClosed");
        // handle returns to DEFAULT_VALUE until a new open reply sets it.
        this.handle = DEFAULT_VALUE;
        HttpRpcClient requestGenerator = this.requestGenerator;
        HttpRpcClient.LOGGER.finer("unsubscribe() called");
        HttpRpcClient.EventDispatcher poller = requestGenerator.eventDispatcher;
        // Clearing the listener, cancelling in-flight HTTP calls and cancelling the future with
        // interrupt stop polling; shutting the executor down ends its thread. Nulling the future
        // lets the next open reply start a new poller.
        poller.listener = null;
        poller.httpClient.dispatcher().cancelAll();
        Future future = poller.timeoutFuture;
        if (future != null) {
            future.cancel(true);
            poller.executor.shutdown();
            poller.timeoutFuture = null;
        }
        SocketCamClient client = this.client;
        Log.d("a", "SocketCam: onDisconnected");
        client.updateConnectionState(0, client.connectionError);
        client.connectionError = null;
    }

    /**
     * Sends a "troynotifyevent" request carrying handle and the event's JSON; handle is the
     * caller's argument, not the handle field. If building params throws, the exception is logged
     * and the request is still sent with whatever params were filled in.
     */
    public final void sendTroyEvent(int handle, TroyEvent troyEvent) {
        Log.d("e", "SocketCam: sendData : troyEvent " + troyEvent);

        Log.d("e", "SocketCam: createTroyDataEvent");
        JSONObject params = new JSONObject();
        try {
            params.put("handle", handle);
            params.put("event", troyEvent.toJson());
        } catch (JSONException ex) {
            logJsonException(ex);
        }
        // An id is taken on every call, whether or not the envelope builds.
        Integer id = this.nextRequestId();
        String req;
        try {
            // For example, id 5 gives
            // {"id":5,"jsonrpc":"2.0","method":"troynotifyevent","params":{"handle":…,"event":{…}}};
            // key order in the text is up to JSONObject.
            req = new JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", "troynotifyevent")
                    .put("params", params).toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            req = null;
        }
        Log.d("e", "SocketCam: sendData : req " + req);
        // The reply is only logged as success or failure; nothing is retried.
        SendDataCallback callback = new SendDataCallback();
        requestGenerator.sendRequest(req, callback);

    }

    /**
     * Answers a property request using the method name the caller passes. Params hold handle and
     * the property's JSON, and an "error" object with code and message is added only when
     * troyError is non-null.
     */
    public final void sendPropertyResponse(String method, int handle, TroyProperty property, TroyError troyError) {
        Log.d("e", "SocketCam: sendGetOrSetPropertyResponse : method = ".concat(method));
        Integer requestId = this.nextRequestId();
        JSONObject params = new JSONObject();

        try {
            params.put("handle", handle);
            params.put("property", property.toJson());
            if (troyError != null) {
                JSONObject error = new JSONObject();
                error.put("code", troyError.code);
                error.put("message", troyError.message);
                params.put("error", error);
            }
        } catch (JSONException ex) {
            logJsonException(ex);
        }
        String req;
        try {
            req = new JSONObject().put("id", requestId).put("jsonrpc", "2.0").put("method", method)
                    .put("params", params).toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            req = null;
        }

        PropertyResponseListener callback = new PropertyResponseListener();
        requestGenerator.sendRequest(req, callback);
    }
}
