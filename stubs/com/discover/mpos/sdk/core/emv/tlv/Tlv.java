// Stand-in for the D-PAS mPOS SDK's TLV data object (com.discover.mpos.sdk, not served by a registry).
package com.discover.mpos.sdk.core.emv.tlv;

public class Tlv {
    private final int tag;
    private final byte[] content;

    public Tlv(int tag, byte[] content) {
        this.tag = tag;
        this.content = content;
    }

    public int getTag() {
        return tag;
    }

    public byte[] getContent() {
        return content;
    }

    /** Zero-fills the value in place. */
    public void clear() {
        if (content != null) {
            java.util.Arrays.fill(content, (byte) 0);
        }
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        if (content != null) {
            for (byte b : content) {
                hex.append(String.format("%02X", b));
            }
        }
        return Integer.toHexString(tag).toUpperCase() + "=" + hex;
    }
}
