/*
 * Builds a command byte buffer: a four-byte header, then, when there is data, a length field, the
 * data and one trailing zero byte. dataOffset records where the data starts. The constructor
 * allocates the buffer before calling writeHeader, which writes into it.
 */
package com.unionpay.kernel.apdu;

public final class APDUCommand {
    public final byte[] buffer;
    public final transient int dataOffset;

    @Override
    public final String toString() {
        String s = "APDUCommand: ";
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : this.buffer) {
            stringBuilder.append(String.format("%02X", b));
        }
        return s + stringBuilder.toString() + " [dataOffset: " + this.dataOffset + "]";
    }

    public APDUCommand(int cla, int ins, int p1, int dataLength, byte[] data) {
        // Lengths above 65535 cannot fit the two-byte extended field and are rejected; data must
        // hold at least dataLength bytes or arraycopy throws.
        if (dataLength <= 65535) {
            int dataOff;
            byte[] bytes;
            if (dataLength == 0) {
                // No data: the header alone, with no length or trailing byte and offset 0.
                this.buffer = new byte[4];
                writeHeader(cla, ins, p1);
                this.dataOffset = 0;
            } else if (dataLength <= 255) {
                // Short length: one length byte after the header
                this.buffer = new byte[(dataLength + 6)];
                writeHeader(cla, ins, p1);
                bytes = this.buffer;
                bytes[4] = (byte) dataLength;
                // Worked example, 3 data bytes: the buffer holds 9 bytes, the length sits at index
                // 4, the data at 5 to 7 and the zero at 8.
                dataOff = 1 + 4;
                this.dataOffset = dataOff;
                System.arraycopy(data, 0, bytes, dataOff, dataLength);
                bytes = this.buffer;
                bytes[dataOff + dataLength] = 0;
            } else {
                // Extended length: zero byte followed by a two-byte length
                this.buffer = new byte[(dataLength + 8)];
                writeHeader(cla, ins, p1);
                bytes = this.buffer;
                bytes[4] = 0;
                dataOff = 2 + 4;
                bytes[5] = (byte) (dataLength >> 8);
                bytes[6] = (byte) dataLength;
                dataOff++;
                this.dataOffset = dataOff;
                System.arraycopy(data, 0, bytes, dataOff, dataLength);
                bytes = this.buffer;
                bytes[dataOff + dataLength] = 0;
            }
        } else {
            throw new IllegalArgumentException("dataLength is too large");
        }
    }

    /**
     * Each int keeps only its low 8 bits, and index 3 is always written as zero.
     */
    public final void writeHeader(int cla, int ins, int p1) {
        byte[] header = this.buffer;
        header[0] = (byte) cla;
        header[1] = (byte) ins;
        header[2] = (byte) p1;
        header[3] = (byte) 0;
    }
}
