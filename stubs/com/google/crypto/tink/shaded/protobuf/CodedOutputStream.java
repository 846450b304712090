// Stand-in for protobuf's CodedOutputStream as shaded in Tink (a 3 MB jar for one call): the varint size only.
package com.google.crypto.tink.shaded.protobuf;

public final class CodedOutputStream {
    private CodedOutputStream() {
    }

    /** The number of bytes of value as an unsigned varint: 7 bits a byte. */
    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
