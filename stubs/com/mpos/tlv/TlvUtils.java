// Stand-in for the mPOS SDK's BER-TLV reader (com.mpos, not served by a registry).
package com.mpos.tlv;

import java.util.Arrays;

public final class TlvUtils {
    private TlvUtils() {
    }

    /** The value of the first object with this tag, searching constructed objects too; null if absent or malformed. */
    public static byte[] findValue(byte[] data, int tag) {
        return data == null ? null : find(data, 0, data.length, tag);
    }

    private static byte[] find(byte[] data, int from, int to, int wanted) {
        int i = from;
        while (i < to) {
            int first = data[i++] & 0xFF;
            if (first == 0x00 || first == 0xFF) {
                continue; // padding between objects
            }
            int tag = first;
            if ((first & 0x1F) == 0x1F) {
                do {
                    if (i >= to) {
                        return null;
                    }
                    tag = (tag << 8) | (data[i] & 0xFF);
                } while ((data[i++] & 0x80) != 0);
            }
            if (i >= to) {
                return null;
            }
            int length = data[i++] & 0xFF;
            if (length >= 0x80) {
                int count = length & 0x7F;
                if (count == 0 || count > 3 || i + count > to) {
                    return null;
                }
                length = 0;
                for (int k = 0; k < count; k++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            if (length > to - i) {
                return null;
            }
            if (tag == wanted) {
                return Arrays.copyOfRange(data, i, i + length);
            }
            if ((first & 0x20) != 0) {
                byte[] inner = find(data, i, i + length, wanted);
                if (inner != null) {
                    return inner;
                }
            }
            i += length;
        }
        return null;
    }
}
