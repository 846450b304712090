// Stand-in for the mPOS SDK's response parser type (com.mpos, not served by a registry).
package com.mpos.parser;

import com.discover.mpos.sdk.card.apdu.error.ApduError;

public interface ResponseParser {
    Object parse(byte[] data);

    ApduError parseError(byte[] data);
}
