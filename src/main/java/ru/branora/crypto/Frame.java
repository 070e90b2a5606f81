/*
 * Holds one frame of output and writes it in the header layout that readers decode with
 * readUnsignedShort.
 */
package ru.branora.crypto;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One frame of {@link CryptoStream}'s output: a type byte, a big-endian two-byte length, then the data.
 */
final class Frame {

    private final FrameType type;
    private final byte[] data;
    private final int length;

    Frame(FrameType type, byte[] data, int length) {
        this.type = type;
        this.data = data;
        this.length = length;
    }

    void writeTo(OutputStream out) throws IOException {
        out.write(type.ordinal());
        // write(int) keeps only the low eight bits, so length must fit in 0..65535. For 16381 the
        // two header bytes are 0x3F and 0xFD.
        out.write(length >>> 8);
        out.write(length);
        // data may be longer than length; the bytes past length are not written.
        out.write(data, 0, length);
    }
}
