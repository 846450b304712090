/*
 * Two engine kinds, C820 and C860, with no data of their own.
 */
package com.belvomex.capture.engine;

/**
 * The camera scanner engines, in the order their devices are opened.
 */
public enum CaptureEngineType {
    C820,
    C860
}
