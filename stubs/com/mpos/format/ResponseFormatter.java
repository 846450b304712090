// Stand-in for the mPOS SDK's response formatter (com.mpos, not served by a registry).
package com.mpos.format;

import com.discover.mpos.sdk.card.apdu.base.ApduResponse;

public final class ResponseFormatter {
    private ResponseFormatter() {
    }

    public static String format(ApduResponse response) {
        return response.getClass().getSimpleName() + "(successful=" + response.isSuccessful()
                + ", content=" + (response.isSuccessful() ? response.getContent() : null)
                + ", error=" + response.getError() + ")";
    }
}
