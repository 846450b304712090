/*
 * Builds one process-wide extension object that links a Capture client handle to a SocketCam
 * client and keeps it in the static instance field. The builder reuses that instance when the
 * handle matches. Otherwise it makes a CaptureClient with app credentials, registers a
 * connection-state receiver and publishes the new instance. start() creates or reuses the
 * SocketCamClient, links it back to this extension and begins its RPC connection. The receiver
 * reaches the instance statically: status 3 restarts it with a new handle and status 0 disconnects
 * it. readIntMap caches integer maps parsed from JSON stored in shared preferences.
 */
package com.belvomex.capture.socketcam.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import androidx.camera.camera2.internal.L1;
import androidx.camera.camera2.internal.b0;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.a;
import com.belvomex.capture.client.CaptureClient;
import com.belvomex.capture.client.ClientCommand;
import com.belvomex.capture.socketcam.utilities.DataSourceSharedPreferences;
import com.belvomex.capture.troy.DeviceEntry;
import com.belvomex.capture.troy.ExtensionScope;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptureExtension {
    /**
     * Set only by build() when a new extension is created; ConnectionStateReceiver reads it to
     * reach the live extension.
     */
    public static CaptureExtension instance;

    /**
     * A WeakReference does not keep the context from being collected; every use dereferences it
     * with get().
     */
    public WeakReference<Context> context;
    public CaptureClient captureClient;
    /**
     * Compared with socketCamClient.clientId in start() to decide whether to rebuild the client,
     * and overwritten by the receiver on a restart.
     */
    public int clientHandle;
    public ExtensionScope scope;
    public CaptureExtensionListener listener;
    /**
     * Null until start() runs, and set back to null when the receiver handles status 0.
     */
    public SocketCamClient socketCamClient;
    public StatusCallback callback;
    /**
     * Maps a preference key to its parsed HashMap<String, Integer>; entries are only added, so
     * later changes to the stored preference are not seen by this instance.
     */
    public HashMap preferenceCache;

    /**
     * Set by start() and never cleared in this class; the receiver restarts only when it is true.
     */
    public boolean started;

    public interface CaptureExtensionListener {
        void onStatus(ClientCommand clientCommand);

        void onError(CaptureError error);
    }

    public interface StatusCallback {
        void onStateChanged(int state);
    }

    /**
     * Callers fill the public fields directly and then call build().
     */
    public static final class CaptureExtensionBuilder {
        public WeakReference<Context> context;
        public int clientHandle;
        public ExtensionScope scope;
        public CaptureExtensionListener listener;
        public StatusCallback callback;
        public a appInfo;

        /**
         * Returns a new or reused extension, or null when the context is missing and a listener is
         * present to receive the error.
         */
        public final CaptureExtension build() {
            if (this.context == null) {
                CaptureExtensionListener captureExtensionListener = this.listener;
                if (captureExtensionListener != null) {
                    captureExtensionListener.onError(
                            new CaptureError(
                                    -589,
                                    "Context is required while building CaptureExtension"));
                    // Nothing can be built without a context.
                    return null;
                } else {
                    throw new RuntimeException(
                            "Context is required while building CaptureExtension");
                }
            }
            // A zero handle is rejected: with a listener the error goes to onError, otherwise a
            // RuntimeException is thrown.
            if (this.clientHandle == 0) {
                CaptureExtensionListener handleListener = this.listener;
                if (handleListener != null) {
                    handleListener.onError(
                            new CaptureError(
                                    -590,
                                    "Invalid client handle. Client handle is available as a result of opening Capture"));
                } else {
                    throw new RuntimeException(
                            "Invalid client handle. Client handle is available as a result of opening Capture");
                }
            }
            CaptureExtension captureExtension = CaptureExtension.instance;
            // Reuse needs a matching handle: an instance built with handle 5 is returned again for
            // handle 5, while handle 7 builds a new extension that replaces the static one.
            if (captureExtension == null || captureExtension.clientHandle != this.clientHandle) {
                CaptureClient captureClient = new CaptureClient();
                captureClient.appInfo = a.d;
                captureClient.extensionFeatures = Collections.emptyMap();
                Context applicationContext = this.context.get().getApplicationContext();
                // Credentials come from the manifest only when the caller supplied none; a
                // supplied value skips the package lookup entirely.
                if (this.appInfo == null) {
                    String packageName = applicationContext.getPackageName();
                    try {
                        // 128 is PackageManager.GET_META_DATA; without it metaData is not filled
                        // in.
                        BaseBundle bundle =
                                applicationContext
                                        .getPackageManager()
                                        .getApplicationInfo(packageName, 128)
                                        .metaData;
                        // Absent keys yield the empty-string default rather than null.
                        String appKey =
                                bundle.getString("com.belvomex.capture.APP_KEY", "");
                        String developerId =
                                bundle.getString("com.belvomex.capture.DEVELOPER_ID", "");
                        String appId = b0.c("android:", packageName);
                        if (developerId == null || appKey == null) {
                            throw new RuntimeException(
                                    "Appkey parameters are missing from meta data while building"
                                            + " CaptureExtension");
                        }
                        this.appInfo = new a(appKey, appId, developerId);
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package lookup failure is rethrown unchecked, so build() fails instead
                        // of continuing without credentials.
                        throw new RuntimeException(e);
                    }
                }
                // Replaces the default appInfo assigned when the client was created.
                captureClient.appInfo = this.appInfo;
                WeakReference<Context> weakReference = this.context;
                int handle = this.clientHandle;
                ExtensionScope extensionScope = this.scope;
                CaptureExtensionListener extensionListener = this.listener;
                StatusCallback statusCallback = this.callback;
                CaptureExtension extension = new CaptureExtension();
                extension.started = false;
                extension.preferenceCache = new HashMap();
                extension.context = weakReference;
                extension.captureClient = captureClient;
                extension.clientHandle = handle;
                extension.scope = extensionScope;
                extension.listener = extensionListener;
                extension.callback = statusCallback;
                // The receiver is registered on the caller's context, not the application context
                // looked up above.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE");
                ConnectionStateReceiver connectionStateReceiver = new ConnectionStateReceiver();
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33 the flag-taking overload marks the receiver exported, so it can
                // receive broadcasts sent by other apps.
                if (sdkInt >= 33) {
                    // 2 = Context.RECEIVER_EXPORTED
                    extension.context
                            .get()
                            .registerReceiver(connectionStateReceiver, intentFilter, 2);
                } else {
                    extension.context
                            .get()
                            .registerReceiver(connectionStateReceiver, intentFilter);
                }
                // Published only after the receiver is registered, so a broadcast handled later
                // finds this instance.
                CaptureExtension.instance = extension;
                return extension;
            }
            // Only the context is refreshed on reuse; the listener, scope and callback set on this
            // builder are not applied.
            SentryLogcatAdapter.w("CaptureExtension", "Returning the existing instance of CaptureExtension");
            CaptureExtension existingExtension = CaptureExtension.instance;
            existingExtension.context = this.context;
            return existingExtension;
        }
    }

    /**
     * Looks the handle up in the SocketCamClient's device table, so start() must have created the
     * client first; an unknown handle throws an Error.
     */
    public final String getDeviceName(int deviceHandle) {
        DeviceEntry deviceEntry =
                (DeviceEntry) this.socketCamClient.devicesByHandle.get(deviceHandle);
        if (deviceEntry != null) {
            return deviceEntry.device.name;
        }
        throw new Error("Not registered device handle");
    }

    /**
     * A cache hit returns the same HashMap object, so callers that modify it also change the
     * cached copy. On a miss the stored JSON string is parsed key by key, e.g. {"a":1,"b":2}
     * becomes {a=1, b=2}. A missing preference gives an empty map, which is cached too, since only
     * a null lookup counts as a miss.
     */
    public final HashMap<String, Integer> readIntMap(String str) {
        HashMap hashMap = this.preferenceCache;
        if (hashMap.get(str) != null) {
            return (HashMap) hashMap.get(str);
        }
        DataSourceSharedPreferences dataSourceSharedPreferences =
                new DataSourceSharedPreferences(this.context.get());
        HashMap<String, Integer> result = new HashMap();
        SharedPreferences sharedPreferences = dataSourceSharedPreferences.preferences;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString(str, null);
            if (string != null) {
                result = new HashMap();
                try {
                    JSONObject jSONObject = new JSONObject(string);
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        result.put(next, Integer.valueOf(jSONObject.getInt(next)));
                    }
                } catch (JSONException unused) {
                    Log.d("b", "JSONException while retrieving HashMap value : " + " json = " + string);
                }
            }
        }
        hashMap.put(str, result);
        return result;
    }

    /**
     * The client is rebuilt when none exists or its clientId differs from the handle, e.g. after
     * the receiver changes the handle from 4 to 9; a match reuses the current client.
     */
    public final void start() {
        // Set before the client check, so a later restart broadcast is honored even when the
        // existing client is reused.
        this.started = true;
        Log.d(
                "CaptureExtension",
                "SocketCam: start : creating reverse client : client handle = " + this.clientHandle);
        SocketCamClient socketCamClient = this.socketCamClient;
        if (socketCamClient == null
                || socketCamClient.clientId != this.clientHandle) {
            WeakReference<Context> weakReference = this.context;
            int handle = this.clientHandle;
            ExtensionScope extensionScope = this.scope;
            StatusCallback statusCallback = this.callback;
            this.socketCamClient =
                    new SocketCamClient(weakReference, this.captureClient, handle, extensionScope, statusCallback);
            SocketCamClient newClient = this.socketCamClient;
            Log.d("a", "SocketCam: setListener");
            // The back-reference lets the SocketCamClient reach this extension.
            newClient.captureExtension = this;
            SocketCamClient client = this.socketCamClient;
            Log.d("a", "SocketCam: connect ");
            int maxRetries = 0;
            Log.d("a", "SocketCam: connect : maxRetries = " + maxRetries);
            // Listeners get ClientCommand(2) before the connection attempt begins.
            client.notifyConnectionStateListener(new ClientCommand(2));
            // connectAttempts is reset to zero before establishRpcConnection runs.
            client.connectAttempts = maxRetries;
            client.establishRpcConnection();
            // Registration errors are swallowed, so start() still returns normally with the RPC
            // connection already begun.
            try {
                IntentFilter intentFilter = new IntentFilter("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME");
                LocalBroadcastManager.getInstance(client.contextRef.get())
                        .registerReceiver(client.upgradeReceiver, intentFilter);
            } catch (Exception unused) {
            }
        } else {
            Log.d("CaptureExtension", "SocketCam: start : use existing mReverseClient");
        }
    }

    /**
     * Holds no state of its own and acts only on CaptureExtension.instance.
     */
    public static class ConnectionStateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Both extras default to 0 when absent, so an intent without a status takes the stop
            // path below.
            int intExtra = intent.getIntExtra("EXTRA_STATUS", 0);
            int newClientHandle = intent.getIntExtra("EXTRA_CLIENT_HANDLE", 0);
            L1.b(intExtra, "ConnectionStateReceiver onReceive : status = ", "CaptureExtension");
            if (intExtra != 0) {
                // Status 3 adopts the handle from the intent and calls start(), which builds a new
                // client when that handle differs. Other nonzero statuses are ignored.
                if (intExtra == 3) {
                    if (CaptureExtension.instance == null) {
                        SentryLogcatAdapter.e("CaptureExtension", "CaptureExtension instance is null");
                    }
                    CaptureExtension captureExtension = CaptureExtension.instance;
                    Log.d(
                            "CaptureExtension",
                            "SocketCam: restart : isStarted = "
                                    + captureExtension.started
                                    + " mClientHandle = "
                                    + captureExtension.clientHandle);
                    if (captureExtension.started) {
                        captureExtension.clientHandle = newClientHandle;
                        captureExtension.start();
                        return;
                    }
                    return;
                }
                return;
            }
            // The stop path disconnects and clears the client but leaves started true, so a later
            // status 3 restart still takes effect.
            if (CaptureExtension.instance == null) {
                SentryLogcatAdapter.e("CaptureExtension", "CaptureExtension instance is null");
            }
            CaptureExtension stoppingExtension = CaptureExtension.instance;
            Log.d("CaptureExtension", "SocketCam: stop");
            SocketCamClient socketCamClient = stoppingExtension.socketCamClient;
            if (socketCamClient != null) {
                socketCamClient.disconnect();
                stoppingExtension.socketCamClient = null;
            }
        }
    }
}
