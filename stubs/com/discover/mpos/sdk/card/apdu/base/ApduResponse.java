// Stand-in for the D-PAS mPOS SDK's APDU response type (com.discover.mpos.sdk, not served by a registry).
package com.discover.mpos.sdk.card.apdu.base;

import com.discover.mpos.sdk.card.apdu.error.ApduError;

public interface ApduResponse {
    ApduError getError();

    void setError(ApduError error);

    boolean isSuccessful();

    Object getContent();

    void setContent(Object content);

    boolean isExecutionFailed();

    /** Default implementations. */
    final class a {
        private a() {
        }

        /** A response failed to execute when it holds an error. */
        public static boolean a(ApduResponse response) {
            return response.getError() != null;
        }
    }
}
