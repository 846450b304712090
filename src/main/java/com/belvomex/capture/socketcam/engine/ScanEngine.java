/*
 * Holds the behavior the camera engines share behind the service's property protocol. setProperty
 * either stores a data source status, opens the subclass's screen with the handle and scan mode,
 * or reports an error. getProperty answers data source reads from the same stored map. Each
 * request gets exactly one response through client.rpcClient. Statuses live in a map that the
 * client's capture extension keeps per device name, and setProperty also saves that map to shared
 * preferences.
 */
package com.belvomex.capture.socketcam.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belvomex.capture.TroyEvent;
import com.belvomex.capture.TroyProperty;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.SktScanDataSource;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.socketcam.utilities.DataSourceSharedPreferences;
import com.belvomex.capture.socketcam.view.SocketCamBaseActivity;
import com.belvomex.capture.troy.TroyError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A camera scanner seen by the service as a device. Setting its trigger opens the engine's scanner
 * screen for the device handle (1 scans once, 2 scans continuously); the screen hands each scan
 * back through onBarcodeScanned, which sends it to the service as decoded data. Its data sources
 * (symbologies) are enabled or disabled by the service and kept per device name.
 */
public abstract class ScanEngine implements CaptureEngine {
    /**
     * The property ids the engine recognizes; any other id gets error -15.
     */
    public static final int PROPERTY_TRIGGER = 0x00020001;
    public static final int PROPERTY_DATA_SOURCE = 0x00020002;
    /**
     * The only accepted trigger values; 2 keeps the screen open after each scan.
     */
    public static final byte TRIGGER_START = 1;
    public static final byte TRIGGER_CONTINUOUS = 2;

    /**
     * Held weakly so the engine does not keep the context alive.
     */
    public final WeakReference<Context> contextRef;
    public final SocketCamClient client;
    public final CaptureExtension.StatusCallback callback;

    protected ScanEngine(WeakReference<Context> contextRef, SocketCamClient client,
                         CaptureExtension.StatusCallback callback) {
        this.contextRef = contextRef;
        this.client = client;
        this.callback = callback;
    }

    protected abstract Class<? extends Activity> getActivityClass();

    public final void onBarcodeScanned(int handle, byte[] data, Object format) {
        Log.d("ScanEngine", "SocketCam: onBarcodeScanned : handle = " + handle + " format = " + format);
        // String.valueOf turns the format into the symbology name, giving "null" for a null
        // format.
        client.rpcClient.sendTroyEvent(handle,
                new TroyEvent(TroyEvent.ID_DECODED_DATA, TroyEvent.TYPE_DECODED_DATA, data, String.valueOf(format)));
    }

    /**
     * The data source ids stored for the device with a non-zero status.
     */
    public final Collection<Long> getEnabledSymbologies(int handle) {
        Collection<Long> ids = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : statuses(handle).entrySet()) {
            if (entry.getValue() != 0) {
                // Keys are stored as decimal text, and Long.valueOf turns "5" into 5.
                ids.add(Long.valueOf(entry.getKey()));
            }
        }
        return ids;
    }

    @Override
    public void getProperty(int handle, TroyProperty property) {
        TroyError error = null;
        // Only data source reads that carry a source are answered; anything else, the trigger
        // included, is unsupported.
        if (property.id == PROPERTY_DATA_SOURCE && property.dataSource != null) {
            int id = property.dataSource.dataSourceId;
            // A source that was never set has no entry and is reported with status 0, disabled.
            Integer status = statuses(handle).get(String.valueOf(id));
            property = new TroyProperty(property.id, TroyProperty.TYPE_DATA_SOURCE, null, null, null, null, null,
                    new SktScanDataSource(id, status == null ? 0 : status), null);
        } else {
            error = new TroyError(-15, "Property not supported");
        }
        // On error the request's property goes back unchanged beside the error; on success the
        // error stays null.
        client.rpcClient.sendPropertyResponse("troygetpropertyresponse", handle, property, error);
    }

    @Override
    public void setProperty(int handle, TroyProperty property) {
        TroyError error = null;
        if (property.id == PROPERTY_DATA_SOURCE && property.dataSource != null) {
            HashMap<String, Integer> statuses = statuses(handle);
            statuses.put(String.valueOf(property.dataSource.dataSourceId), property.dataSource.status);
            // The whole map, not just the changed entry, is saved as one JSON string under the
            // device name, such as {"5":1,"7":0}.
            new DataSourceSharedPreferences(contextRef.get()).preferences.edit()
                    .putString(client.captureExtension.getDeviceName(handle), new JSONObject(statuses).toString())
                    .apply();
        } else if (property.id != PROPERTY_TRIGGER) {
            // Reached for any id other than data source and trigger, and also for a data source
            // request without a source.
            error = new TroyError(-15, "Property not supported");
        } else if (property.value == null
                || (property.value != TRIGGER_START && property.value != TRIGGER_CONTINUOUS)) {
            // The trigger needs a byte of 1 or 2; a missing value, or a value such as 3, gets -18.
            error = new TroyError(-18, "Invalid parameter");
        } else {
            Context context = contextRef.get();
            // NEW_TASK is required when startActivity is called from a context that is not an
            // activity, such as the application context.
            Intent intent = new Intent(context, getActivityClass())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(SocketCamBaseActivity.EXTRA_DEVICE_HANDLE, handle)
                    .putExtra(SocketCamBaseActivity.EXTRA_CONTINUOUS_SCAN, property.value == TRIGGER_CONTINUOUS);
            context.startActivity(intent);
        }
        // The set response echoes only the id, with type 0 and no value, whatever the outcome.
        client.rpcClient.sendPropertyResponse("troysetpropertyresponse", handle,
                new TroyProperty(property.id, TroyProperty.TYPE_NONE, null, null, null, null, null, null, null), error);
    }

    /**
     * The device's data source statuses by id, as the extension keeps them; a change made here is
     * seen by its later reads.
     */
    private HashMap<String, Integer> statuses(int handle) {
        CaptureExtension extension = client.captureExtension;
        return extension.readIntMap(extension.getDeviceName(handle));
    }
}
