/*
 * Adapts the string-based ResponseListener to a JsonRpcCallback. Each reply is parsed with the
 * session's JsonRpcParser and handed on. A transport error becomes a synthetic response with
 * version "2.0", no id, no result and an empty JsonRpcError, so both paths give the callback a
 * JsonRpcResponse.
 */
package com.belvomex.capture.socketcam.rpc;

import android.util.Log;

import com.belvomex.capture.jrpc.JsonRpcCallback;
import com.belvomex.capture.jrpc.JsonRpcError;
import com.belvomex.capture.jrpc.JsonRpcResponse;
import com.belvomex.capture.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseForwarder implements ResponseListener {
    public final RpcSession session;
    public final JsonRpcCallback responseCallback;

    public ResponseForwarder(RpcSession session, JsonRpcCallback responseCallback) {
        this.session = session;
        this.responseCallback = responseCallback;
    }

    @Override
    public final void onResponse(String response) {
        JsonRpcResponse rpcResponse = session.jsonRpcParser.parse(response);
        // The parsed response is turned back into text only for this log line; wrap does not
        // change what the callback receives.
        Log.d("e", "SocketCam: wrap : onResponse : " + wrap(rpcResponse));
        this.responseCallback.onResponse(rpcResponse);
    }

    private String wrap(JsonRpcResponse rpcResponse) {
        try {
            // org.json drops a key whose value is null, so a reply without a result or an error is
            // logged without that field. On JSONException the log shows null.
            return new JSONObject()
                    .put("jsonrpc", rpcResponse.version)
                    .put("id", rpcResponse.id)
                    .put("result", rpcResponse.result)
                    .put("error", wrap(rpcResponse.error))
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null error maps to null, and the outer put then leaves "error" out.
     */
    private JSONObject wrap(JsonRpcError error) {
        if (error != null) {
            try {
                return new JSONObject().put("code", error.code).put("message", error.message).put("data", error.data);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onError() {
        JsonRpcError error = new JsonRpcError();
        JsonRpcResponse rpcResponse = new JsonRpcResponse();
        rpcResponse.version =  "2.0";
        rpcResponse.id = null;
        rpcResponse.error = error;
        rpcResponse.result = null;

        this.responseCallback.onResponse(rpcResponse);
    }
}
