/*
 * Two scopes with no data: LOCAL and GLOBAL.
 */
package com.belvomex.capture.troy;

/**
 * The scope an extension is opened with; sent as "scope" when the reverse client opens.
 */
public enum ExtensionScope {
    LOCAL,
    GLOBAL
}
