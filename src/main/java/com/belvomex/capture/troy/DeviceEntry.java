/*
 * Immutable record that ties a device handle to its info and its engine.
 */
package com.belvomex.capture.troy;

import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.types.DeviceInfo;

/**
 * A device opened on the service: its handle, what it is and the engine that serves it.
 */
public final class DeviceEntry {
    public final int handle;
    public final DeviceInfo device;
    /**
     * The engine that handles property requests for this handle, as CaptureEngine describes.
     */
    public final CaptureEngine engine;

    public DeviceEntry(int handle, DeviceInfo device, CaptureEngine engine) {
        this.handle = handle;
        this.device = device;
        this.engine = engine;
    }
}
