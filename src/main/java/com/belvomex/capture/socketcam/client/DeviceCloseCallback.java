/*
 * Finishes one device close: when the troyclose reply arrives, the device leaves the client's
 * handle map, whether or not the reply reports an error.
 */
package com.belvomex.capture.socketcam.client;

import android.util.Log;

import com.belvomex.capture.jrpc.JsonRpcCallback;
import com.belvomex.capture.jrpc.JsonRpcResponse;
import com.belvomex.capture.troy.DeviceEntry;

public final class DeviceCloseCallback implements JsonRpcCallback {

    public final SocketCamClient owner;
    public final DeviceEntry device;

    public DeviceCloseCallback(SocketCamClient owner, DeviceEntry deviceEntry) {
        this.owner = owner;
        device = deviceEntry;
    }

    @Override
    public final void onResponse(JsonRpcResponse response) {
        Log.d("a", "SocketCam: closeDevice : done");

        // Boxes the handle to Integer so it matches the keys put by openDevices.
        owner.devicesByHandle.remove(Integer.valueOf(device.handle));
    }
}
