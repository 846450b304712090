/*
 * Runs the SocketCam side of the capture link: it builds the engines it can support, opens a
 * reverse client over JSON-RPC, opens one device per registered engine when the stored SocketCam
 * status is 0, and closes them when a changed status of 1 or 2 arrives. Open replies fill
 * devicesByHandle and close replies empty it, while property requests for a known handle go to
 * that device's engine and the rest are answered by this client. The status lives in shared
 * preferences, so getSocketCamStatus, updateSocketCamStatus and openDevices agree through that
 * store rather than through a field. openDevices, getProperty and setProperty do nothing unless
 * isConnected reports state 3 or 4.
 */
package com.belvomex.capture.socketcam.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.camera.camera2.internal.L1;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvomex.capture.a;
import com.belvomex.capture.CaptureError;
import com.belvomex.capture.TroyProperty;
import com.belvomex.capture.client.CaptureClient;
import com.belvomex.capture.client.ClientCommand;
import com.belvomex.capture.client.PropertyCallbackAdapter;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.engine.CaptureEngineType;
import com.belvomex.capture.jrpc.JsonRpcCallback;
import com.belvomex.capture.jrpc.JsonRpcError;
import com.belvomex.capture.jrpc.JsonRpcParser;
import com.belvomex.capture.jrpc.JsonRpcResponse;
import com.belvomex.capture.rpc.http.HttpRpcClient;
import com.belvomex.capture.socketcam.engine.C820Engine;
import com.belvomex.capture.socketcam.engine.C860Engine;
import com.belvomex.capture.socketcam.rpc.CloseResponseListener;
import com.belvomex.capture.socketcam.rpc.OpenResponseListener;
import com.belvomex.capture.socketcam.rpc.ResponseForwarder;
import com.belvomex.capture.socketcam.rpc.RpcSession;
import com.belvomex.capture.socketcam.utilities.CaptureSharedPreferences;
import com.belvomex.capture.troy.DeviceEntry;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.TroyError;
import com.belvomex.capture.types.DeviceInfo;
import com.belvomex.utils.StringUtils;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventListener;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocketCamClient implements EventListener {
    /**
     * disconnect compares rpcClient.handle with this value; equal means there is no open session
     * to close, so only the local state is reset.
     */
    public static final int NO_STATE = 0;

    public final int clientId;
    public final RpcSession rpcClient;

    public final WeakReference<Context> contextRef;
    /**
     * Counts calls to establishRpcConnection; it is incremented before the app key is checked, so
     * failed attempts are counted too.
     */
    public int connectAttempts;

    /**
     * Replaced, not mutated, by every notifyConnectionStateListener call; isConnected reads its
     * state.
     */
    public ClientCommand connectionState;
    /**
     * Set by disconnect while a session handle is open, then handed to the state-0 report of a
     * later disconnect, which clears it.
     */
    public CaptureError connectionError;

    /**
     * Holds a C820 engine always and a C860 engine only when the constructor's package check
     * passes; openDevices opens one device per entry.
     */
    public final HashMap<CaptureEngineType, CaptureEngine> enginesByType;

    public final CaptureClient appInfo;

    /**
     * Must be assigned before any connection state is reported, because
     * notifyConnectionStateListener reads its listener field directly.
     */
    public CaptureExtension captureExtension;
    /**
     * Maps an Integer device handle to its DeviceEntry. openDevices callbacks add entries,
     * DeviceCloseCallback removes them and property requests look them up; keys must stay Integer,
     * since this raw map would not match another numeric box type.
     */
    public final HashMap devicesByHandle;

    /**
     * Receives the result of a property request.
     */
    public interface PropertyCallback {
        void onComplete(CaptureError error, TroyProperty property);
    }

    public SocketCamClient(WeakReference<Context> contextRef, CaptureClient appInfo,
                           int clientId, ExtensionScope scope, CaptureExtension.StatusCallback callback) {
        this.clientId = clientId;
        this.contextRef = contextRef;
        this.appInfo = appInfo;
        connectionState = new ClientCommand();

        // The session receives this client along with its id, scope and context, and sends through
        // an HTTP client on the default API URL.
        this.rpcClient = new RpcSession(
          new JsonRpcParser(), new HttpRpcClient(HttpRpcClient.DEFAULT_API_URL), this, clientId, scope, contextRef);
        this.devicesByHandle = new HashMap();

        enginesByType = new HashMap<CaptureEngineType, CaptureEngine>();
        CaptureEngineType engineType;

        engineType = CaptureEngineType.C820;
        Context context = contextRef.get();
        // This also replaces the static C820Engine.INSTANCE, so the most recently built client's
        // engine wins.
        enginesByType.put(engineType, C820Engine.INSTANCE = new C820Engine(contextRef, this, callback));

        // C860 support depends on installed packages: a companion version code above 3010032
        // enables it, and only when the companion is absent is the preview package checked,
        // needing 10709000 or more. For example, a companion at exactly 3010032 leaves C860 off
        // even if the preview package would qualify.
        boolean canSupportC860 = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.belvomex.companion", 0);
            if(packageInfo.versionCode > 3010032) {
                canSupportC860 = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("a", "SocketCam: Companion Package NOT found");
            try {
                PackageInfo capDemoInfo = pm.getPackageInfo("com.belvomex.tools.capturepreview.debug", 0);
                if(capDemoInfo.versionCode >= 10709000) {
                    canSupportC860 = true;
                }
            } catch (PackageManager.NameNotFoundException e1) {
                Log.d("a", "SocketCam: Capture Preview NOT found");
            }

        }

        Log.d("a", "SocketCam: canSupportC860 : " + canSupportC860);
        if(canSupportC860) {
            engineType = CaptureEngineType.C860;
            // Like the C820 engine above, this overwrites the static C860Engine.INSTANCE.
            enginesByType.put(engineType, C860Engine.INSTANCE = new C860Engine(contextRef, this, callback));
        }

    }

    /**
     * Checks the three app key values, takes a new request id, then sends troyopenreverseclient
     * with an OpenResponseListener. Any throwable, including the IllegalArgumentException for a
     * missing value, reaches the caller unchanged through rethrow.
     */
    public final void establishRpcConnection() {
        try {
            Log.d("a", "SocketCam: establishRpcConnection");
            connectAttempts++;
            a key = appInfo.appInfo;
            Log.d("e", "SocketCam: Connect reverse client");
            if (StringUtils.isEmpty(key.a) || StringUtils.isEmpty(key.b)
                    || StringUtils.isEmpty(key.c)) {
                throw new IllegalArgumentException("Missing appkey");
            }
            // The id is stored as openRequestId on the session before the request is sent.
            int id = rpcClient.openRequestId = rpcClient.nextRequestId();
            Log.d("e", "SocketCam: getConnectionParam");
            JSONObject params = new JSONObject();
            params.put("appkey", key.a);
            params.put("appId", key.b);
            params.put("developerId", key.c);
            // Failures while adding these fields are only logged, and the request is still sent
            // with whatever fields were added.
            try {
                // capturehandle is rpcClient.deviceHandle, the same value upgradeReceiver later
                // sends as its handle.
                params.put("capturehandle", rpcClient.deviceHandle);
                params.put("scope", rpcClient.extensionScope);
                ArrayList<Integer> propertyIds = new ArrayList<>();
                // This is the only property id this client serves itself; getProperty and
                // setProperty test for the same value.
                propertyIds.add(Integer.valueOf(-2147352569));
                params.put("propertyIDs", new JSONArray(propertyIds));
                Context context = rpcClient.contextRef.get();
                params.put("sdkversion", "1.8.57");
            } catch (JSONException e) {
                RpcSession.logJsonException(e);
            } catch (Exception e) {
                SentryLogcatAdapter.e("e", "SocketCam: Exception creating connection param", e);
            }
            Log.d("e", "SocketCam: params : " + params);
            String request;
            try {
                request = new JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", "troyopenreverseclient")
                        .put("params", params).toString();
            } catch (JSONException e) {
                e.printStackTrace();
                request = null;
            }
            rpcClient.requestGenerator.sendRequest(request, new OpenResponseListener(rpcClient));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Checks if the client is connected to the server.
     *
     * @return a boolean indicating whether the client is connected to the server
     */
    public final boolean isConnected() {
        int state = connectionState.state;
        ClientCommand.LOGGER.fine("isConnected : state = " + state);
        // Only states 3 and 4 count as connected. States 0 and 1, which disconnect reports, do
        // not.
        return (state == 3 || state == 4 );

    }

    /**
     * With an open session handle it reports state 1 with error -588, keeps that error and sends
     * close for the handle with a CloseResponseListener; with no handle it reports state 0 with
     * the kept error and clears it. Either way it then unregisters upgradeReceiver.
     */
    public final void disconnect() {
        Log.d("a", "SocketCam: disconnect() called : client isconnected : "+(rpcClient.handle != NO_STATE));
        if (rpcClient.handle != NO_STATE ) {
            CaptureError reason = new CaptureError(-588,
                    "Capture client is closed");
            connectionError = reason;
            updateConnectionState(1, reason);
            Log.d("e", "SocketCam: disconnect");
            if (rpcClient.handle != NO_STATE) {
                String request = null;
                try {
                    int id = rpcClient.nextRequestId();
                    // The close params come from the session handle; a JSONException while
                    // building them is logged and the request, still null, is handed to
                    // sendRequest.
                    JSONObject params = new JSONObject("{\"handle\":" + rpcClient.handle + "}");
                    try {
                        request = new JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", "close")
                                .put("params", params).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    RpcSession.logJsonException(e);
                }
                rpcClient.requestGenerator.sendRequest(request, new CloseResponseListener(rpcClient));
            } else {
                rpcClient.onTransportClosed();
            }
        } else {
            Log.d("a", "SocketCam: onDisconnected");
            updateConnectionState(0, connectionError);
            connectionError = null;
        }
        // Any exception from unregistering is swallowed so it cannot escape disconnect.
        try {
            LocalBroadcastManager.getInstance(contextRef.get()).unregisterReceiver(upgradeReceiver);
        } catch (Exception e) {
            //Nothing
        }
    }

    /**
     * The reason is only logged; the reported ClientCommand carries just the state.
     */
    public final void updateConnectionState(int state, CaptureError reason) {
        Log.d("a", "SocketCam: updateConnectionState : error = " + reason);
        if (reason != null) {
            notifyConnectionStateListener(new ClientCommand(state));
        } else {
            notifyConnectionStateListener(new ClientCommand(state));
        }
    }

    /**
     * Stores the command as the current state before notifying, so isConnected reflects it even
     * when no listener is set.
     */
    public final void notifyConnectionStateListener(ClientCommand connectionState) {
        Log.d("a", "SocketCam: notifyConnectionStateListener : connectionState = " + connectionState.state);
        this.connectionState = connectionState;
        CaptureExtension.CaptureExtensionListener listener = captureExtension.listener;
        if (listener == null) return;
        listener.onStatus(connectionState);
    }

    /**
     * Accepts 0 to 3, and 3 is stored as 1. A null argument throws on unboxing; setProperty
     * reports that as -33. Nothing happens and null is returned when the value matches the stored
     * one.
     */
    public final CaptureError updateSocketCamStatus(Byte status) {
        Log.d("a", "SocketCam: updateSocketCam : status = " + status);
        if(status < 0 || status > 3) {
            return new CaptureError(-18, "Invalid parameter. SocketCamStatus should be from 1 to 4");
        }
        if(status == 3) {
            status = (byte) 1;
        }
        SharedPreferences sharedPref = new CaptureSharedPreferences(contextRef.get()).preferences;
        // When preferences are unavailable the old status reads as -1, which differs from every
        // accepted value, so the change branch runs but nothing is stored.
        byte oldStatus = sharedPref != null ? (byte) sharedPref.getInt("SocketCamStatus", -1) : (byte) -1;
        // An unchanged status does nothing: passing 3 while 1 is stored maps to 1 and returns null
        // without closing anything.
        if(oldStatus != status) {
            byte socStatus = status;
            if(sharedPref != null) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("SocketCamStatus", socStatus);
                // commit writes synchronously, so openDevices, which rereads the status from
                // preferences, sees the new 0.
                editor.commit();
            }
            // If preferences were unavailable, openDevices reads the default 1 and opens nothing.
            if(socStatus == 0) {
                openDevices();
                return null;
            }
            if(socStatus != 1 && socStatus != 2) {
                return new CaptureError(-15, "Property not supported");
            }
            // One troyclose is sent per known device; entries leave the map only when each reply
            // reaches DeviceCloseCallback.
            HashMap devices = this.devicesByHandle;
            if (devices != null && !devices.isEmpty()) {
                Collection<DeviceEntry> values = (Collection<DeviceEntry>) devices.values();
                for (final DeviceEntry device : values) {
                    int handle = device.handle;
                    DeviceCloseCallback callback = new DeviceCloseCallback(this, device);
                    Log.d("e", "SocketCam: closeDevice : handle :" + handle);
                    JSONObject params = new JSONObject();
                    try {
                        params.put("handle", handle);
                    } catch (JSONException e) {
                        RpcSession.logJsonException(e);
                    }
                    int id = rpcClient.nextRequestId();
                    String request;
                    try {
                        request = new JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", "troyclose")
                                .put("params", params).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        request = null;
                    }
                    rpcClient.requestGenerator.sendRequest(request, new ResponseForwarder(rpcClient, callback));
                }
            }
        }
        return null;
    }

    /**
     * Needs a connected client and a stored status of 0. For each engine type with a registered
     * engine it sends troyopendevice with the session handle, a fresh random GUID, the engine's
     * device type and its name; the reply callback then adds the returned handle to
     * devicesByHandle.
     */
    public final void openDevices() {
        if(!isConnected() || getSocketCamStatus() != 0) {
            return;
        }

        // The order of values() sets the order in which open requests are sent.
        CaptureEngineType[] values = CaptureEngineType.values();
        int size = values.length;
        for(int i = 0; i < size; i++) {
            final CaptureEngineType engineType = values[i];
            // The callback captures this GUID, so the DeviceInfo stored on success carries the
            // same GUID sent in the request.
            final String guid = UUID.randomUUID().toString();
            final CaptureEngine engine = enginesByType.get(engineType);
            if(engine != null) {
                int engineTypeNumber = engine.getDeviceType();
                String name = engine.getName();

                JsonRpcCallback callback = new JsonRpcCallback() {
                    @Override
                    public final void onResponse(JsonRpcResponse response) {
                        JsonRpcError error = response.error;
                        JSONObject result = response.result;
                        CaptureEngine currentEngine = engine;
                        // A result without an int handle throws JSONException, which is printed
                        // and leaves the map unchanged; an error reply is only logged.
                        if (result != null) {
                            Log.d("a", "SocketCam:  open device is successful");
                            try {

                                int handle = result.getInt("handle");
                                DeviceInfo typeAndGuid = new DeviceInfo(currentEngine.getDeviceType(), guid, currentEngine.getName());
                                DeviceEntry deviceEntry = new DeviceEntry(handle, typeAndGuid, currentEngine);
                                // Autoboxes the handle to Integer, the key type every lookup and
                                // removal in this code uses.
                                devicesByHandle.put(handle, deviceEntry);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else if (error != null) {
                            SentryLogcatAdapter.e("a", "SocketCam: error opening  device : error " +  error.code );
                        }
                    }
                };

                Log.d("e", "SocketCam: openDevice");
                int id = rpcClient.nextRequestId();
                JSONObject params = new JSONObject();
                try {
                    params.put("handle", rpcClient.handle);
                    params.put("guid", guid);
                    params.put("type", engineTypeNumber);
                    params.put("name", name);
                } catch (JSONException e) {
                    RpcSession.logJsonException(e);
                }
                String request;
                try {
                    request = new JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", "troyopendevice")
                            .put("params", params).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    request = null;
                }
                rpcClient.requestGenerator.sendRequest(request, new ResponseForwarder(rpcClient, callback));
            }
        }

    }

    /**
     * Answers the one served id with the status read from preferences as a Byte value of type 2,
     * for example 0 once devices are enabled; any other id gets error -15 with the request
     * property. When not connected the callback is never called, so no reply follows.
     */
    public final void getProperty(TroyProperty property, PropertyCallback callback) {
        if (!isConnected()){
            return;
        }
        Log.d("a", "SocketCam: getProperty : property = " + property.id);
        CaptureError error = null;

        if(property.id != -2147352569) {
            error = new CaptureError(-15, "Property not supported");
        } else {
            byte value = getSocketCamStatus();
            property = new TroyProperty(-2147352569, 2, null, Byte.valueOf(value), null, null, null, null, null);
        }

        callback.onComplete(error, property);
    }

    public final byte getSocketCamStatus() {
        SharedPreferences preferences = new CaptureSharedPreferences(contextRef.get()).preferences;

        // The default of 1 applies when the key is unset or preferences are missing (also when
        // the context is gone), so devices stay closed until 0 is stored.
        byte status = 1;
        if (preferences != null) {
            status = (byte) preferences.getInt("SocketCamStatus", 1);
        }
        L1.b(status, "SocketCam: getSocketCamStatus : socketCamStatus = ", "a");
        return status;
    }

    /**
     * Applies the status through updateSocketCamStatus and replies with a property holding only
     * the id and type 0, along with that call's error, for example -18 for a value of 5. Any
     * exception becomes error -33 returned with the request property, and nothing is sent when not
     * connected.
     */
    public final void setProperty(TroyProperty property, PropertyCallback callback) {
        if (!isConnected()){
            return;
        }
        Log.d("a", "SocketCam: setProperty : property = " + property.id);
        int propID = property.id;
        try {

            CaptureError error;
            if (propID != -2147352569) {
                error = new CaptureError(-15, "Property not supported");
            } else {
                error = updateSocketCamStatus(property.value);
            }
            TroyProperty response = new TroyProperty(propID, 0, null, null, null, null, null, null, null);
            callback.onComplete(error, response);

        } catch (Exception e) {
            SentryLogcatAdapter.e("a", "SocketCam: setSocketCamStatus : unknown status", e);
            e.printStackTrace();
            CaptureError error = new CaptureError(-33, e.getMessage());
            callback.onComplete(error, property);
        }
    }

    /**
     * Parses the handle and property from a get-property request. A handle found in
     * devicesByHandle is passed with the device's own handle to that device's engine; any other
     * handle is answered by getProperty, sending troygetpropertyresponse with the property or with
     * a TroyError copying the code and message. A missing or malformed field ends in a printed
     * JSONException and no reply.
     */
    public final void onGetPropertyRequest(JSONObject params) {
        Log.d("a", "SocketCam: onGetPropertyRequest");
        try {
            final int handle = params.getInt("handle");
            JSONObject propObj = params.getJSONObject("property");
            final TroyProperty property = TroyProperty.fromJson(propObj);
            DeviceEntry deviceEntry = (DeviceEntry) devicesByHandle.get(handle);
            Log.d("a", "onComplete : handle = " + handle + " socketCamDevice : " + deviceEntry);
            if (deviceEntry != null) {
                deviceEntry.engine.getProperty(deviceEntry.handle, property);
            } else {
                getProperty(property, new PropertyCallback() {
                    @Override
                    public void onComplete(CaptureError error, TroyProperty p) {
                        Log.d("a", "onComplete : error : " + error);
                        if (error == null) {
                            sendGetPropertyResponse(handle, p);
                        } else {
                            TroyError troyError = new TroyError(error.code, error.message);
                            Log.d("e", "SocketCam: getDeviceProperty return not_supported_error");
                            rpcClient.sendPropertyResponse("troygetpropertyresponse", handle, p, troyError);
                        }
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends the property unchanged, value included, with no error.
     */
    public final void sendGetPropertyResponse(final int handle, final TroyProperty property) {
        StringBuilder builder = android.support.v4.media.a.b(handle, "onGetPropertyResponse : handle = ", " mRpcClient = ");
        Log.d("a", builder.append(rpcClient).toString());
        Log.d("e", "SocketCam: getDeviceProperty");
        rpcClient.sendPropertyResponse("troygetpropertyresponse", handle, property, null);
    }

    /**
     * Mirrors onGetPropertyRequest for set requests: known device handles go to the engine's
     * setProperty, others to this client's setProperty, whose outcome is sent as
     * troysetpropertyresponse; a JSONException while parsing means no reply.
     */
    public final void onPropertyRequest(JSONObject params) {
        Log.d("a", "SocketCam: onPropertyRequest");
        try {
            final int handle = params.getInt("handle");
            JSONObject propObj = params.getJSONObject("property");
            final TroyProperty property = TroyProperty.fromJson(propObj);
            DeviceEntry deviceEntry = (DeviceEntry) devicesByHandle.get(handle);
            if (deviceEntry != null) {
                deviceEntry.engine.setProperty(deviceEntry.handle, property);
            } else {
                setProperty(property, new PropertyCallback() {
                    @Override
                    public void onComplete(CaptureError error, TroyProperty property2) {
                        if (error == null) {
                            sendSetPropertyResponse(handle, property2);
                        } else {
                            TroyError troyError = new TroyError(error.code, error.message);
                            Log.d("e", "SocketCam: setDeviceProperty return not_supported_error");
                            rpcClient.sendPropertyResponse("troysetpropertyresponse", handle, property2, troyError);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies with only the id and type 0, dropping any value, the same shape setProperty builds.
     */
    public final void sendSetPropertyResponse(int handle, TroyProperty property) {
        int id = property.id;
        property = new TroyProperty(id, 0, null, null, null, null, null, null, null);
        Log.d("e", "SocketCam: setDeviceProperty");
        this.rpcClient.sendPropertyResponse("troysetpropertyresponse", handle, property, null);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * On any broadcast it sends a setproperty request with property id -2141913085, type 5 and the
     * text SocketCamLicense=upgrade_time:<current millis>, for example
     * SocketCamLicense=upgrade_time:12345 at 12345 ms. The reply callback ignores the result, and
     * disconnect unregisters this receiver.
     */
    public final BroadcastReceiver upgradeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d("a", "Setting Socketcam upgrade time");
            StringBuilder builder = new StringBuilder();
            builder.append("SocketCamLicense");
            builder.append("=");
            builder.append("upgrade_time");
            builder.append(":");
            builder.append(System.currentTimeMillis());


            TroyProperty property = new TroyProperty(-2141913085,
                    5, null, null, null, builder.toString(), null, null, null);
            PropertyCallbackAdapter callback = new PropertyCallbackAdapter(new PropertyCallback() {
                @Override
                public void onComplete(CaptureError error, TroyProperty result) {
                }
            });
            Log.d("e", "SocketCam: setProperty() : handle = " + rpcClient.handle + " property = " + property
                    + " callback = " + callback);
            int id = rpcClient.nextRequestId();
            // The request targets rpcClient.deviceHandle, the capture handle sent at connection,
            // not the session handle printed in the log above.
            int captureHandle = rpcClient.deviceHandle;
            JSONObject params = new JSONObject();
            try {
                // A JSONException here is ignored, so the request may go out with only some
                // params.
                params.put("handle", captureHandle);
                params.put("property", property.toJson());
            } catch (JSONException e) {
                //Nothing
            }
            String request;
            try {
                request = new JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", "setproperty")
                        .put("params", params).toString();
            } catch (JSONException e) {
                e.printStackTrace();
                request = null;
            }
            rpcClient.requestGenerator.sendRequest(request, new ResponseForwarder(rpcClient, callback));

        }
    };
}
