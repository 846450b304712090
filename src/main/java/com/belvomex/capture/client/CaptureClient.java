/*
 * Mutable holder of the app info and a raw extension feature map, with no behavior.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.a;

import java.util.Map;

/**
 * The application's identity on the service and the features of its extension.
 */
public final class CaptureClient {
    public a appInfo;
    public Map extensionFeatures;
}
