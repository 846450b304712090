/*
 * Contract for an engine: it names its device type and display name, and serves property reads and
 * writes for a device handle.
 */
package com.belvomex.capture.engine;

import com.belvomex.capture.TroyProperty;

/**
 * A scanner engine that the service sees as a device. Property requests for its device handle are
 * answered by the engine itself.
 */
public interface CaptureEngine {
    int getDeviceType();

    String getName();

    void getProperty(int handle, TroyProperty property);

    void setProperty(int handle, TroyProperty property);
}
