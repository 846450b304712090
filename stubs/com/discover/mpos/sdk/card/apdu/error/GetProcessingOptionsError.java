// Stand-in for the D-PAS mPOS SDK's GetProcessingOptionsError (com.discover.mpos.sdk, not served by a registry).
package com.discover.mpos.sdk.card.apdu.error;

public class GetProcessingOptionsError extends ApduError {
    public GetProcessingOptionsError(byte[] response) {
        super(response);
    }
}
