/*
 * Turns a JSON-RPC response into log output. A response without an error has the "property" object
 * parsed from its result, and a debug message is logged. A JSON parsing failure is logged at
 * severe level, followed by an error line. A response that carries an error logs its code.
 */
package com.belvomex.capture.client;

import android.util.Log;

import androidx.camera.camera2.internal.L1;

import com.belvomex.capture.TroyProperty;
import com.belvomex.capture.jrpc.JsonRpcCallback;
import com.belvomex.capture.jrpc.JsonRpcError;
import com.belvomex.capture.jrpc.JsonRpcResponse;
import com.belvomex.capture.socketcam.client.SocketCamClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class PropertyCallbackAdapter implements JsonRpcCallback {
    public static final Logger LOGGER = Logger.getLogger(PropertyCallbackAdapter.class.getName());

    public final SocketCamClient.PropertyCallback callback;

    public PropertyCallbackAdapter(final SocketCamClient.PropertyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(JsonRpcResponse response) {
        final JsonRpcError error = response.error;
        // Only an error-free response is parsed; any other response skips this block and goes to
        // the final log with the error code.
        if (error == null) {
            JSONObject result = response.result;
            try {
                LOGGER.fine("PropertyCallbackAdapter onResponse " + error);
                TroyProperty.fromJson(result.getJSONObject("property"));
                Log.d("a", "Upgrade time set successfully!");
                return;
            } catch (JSONException e) {
                // No stack trace is logged when an unknown host caused the failure.
                String trace = null;
                // Walks the whole cause chain to its root, so an UnknownHostException wrapped at
                // any depth still gives the empty trace.
                for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                    if (cause instanceof UnknownHostException) {
                        trace = "";
                        break;
                    }
                }
                if (trace == null) {
                    // The stack trace is written into a string so the logger gets it as one
                    // message.
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer, false);
                    e.printStackTrace(printWriter);
                    printWriter.flush();
                    trace = writer.toString();
                }
                LOGGER.severe(trace);
                e.getMessage();
                L1.b(123, "Setting upgrade time failed with error code ", "a");
                return;
            }
        }
        // Reached only with a non-null error, because both paths through the success branch return
        // first.
        Log.d("a", "Setting upgrade time failed with error code " + error.code);
    }
}
