// Stand-in for the D-PAS mPOS SDK's APDU error (com.discover.mpos.sdk, not served by a registry).
package com.discover.mpos.sdk.card.apdu.error;

/** An error reply; keeps its status word, the last two bytes. */
public class ApduError {
    public final int statusWord;

    public ApduError(byte[] response) {
        int n = response == null ? 0 : response.length;
        statusWord = n < 2 ? -1 : ((response[n - 2] & 0xFF) << 8) | (response[n - 1] & 0xFF);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + String.format("%04X", statusWord & 0xFFFF) + ")";
    }
}
