// Stand-in for the D-PAS mPOS SDK's SelectApduError (com.discover.mpos.sdk, not served by a registry).
package com.discover.mpos.sdk.card.apdu.error;

public class SelectApduError extends ApduError {
    public SelectApduError(byte[] response) {
        super(response);
    }
}
