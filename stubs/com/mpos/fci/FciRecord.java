// Stand-in for the mPOS SDK's FCI record (com.mpos, not served by a registry).
package com.mpos.fci;

import com.mpos.tlv.TlvUtils;

/** The FCI template's DF name (84) and proprietary template (A5). */
public class FciRecord implements FciData {
    public final byte[] dfName;
    public final byte[] proprietaryTemplate;

    public FciRecord(byte[] fci) {
        dfName = TlvUtils.findValue(fci, 0x84);
        proprietaryTemplate = TlvUtils.findValue(fci, 0xA5);
    }

    @Override
    public byte[] getDfName() {
        return dfName;
    }
}
