// Stand-in for the bindings runtime's encoder: writes structs little-endian, nested ones after
// their parent, each on an eight-byte boundary.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public class Encoder {
    /**
     * The bytes written so far, shared by all encoders of one message.
     */
    private static final class Buffer {
        byte[] bytes;
        int end;
    }

    private final Buffer mBuffer;
    /**
     * Where the struct of this encoder starts.
     */
    private final int mBase;

    Encoder(int capacity) {
        mBuffer = new Buffer();
        mBuffer.bytes = new byte[capacity];
        mBase = 0;
    }

    private Encoder(Buffer buffer, int base) {
        mBuffer = buffer;
        mBase = base;
    }

    Message getMessage() {
        ByteBuffer data = ByteBuffer.wrap(Arrays.copyOf(mBuffer.bytes, mBuffer.end));
        return new Message(data.order(ByteOrder.LITTLE_ENDIAN), new ArrayList<>());
    }

    /**
     * Places a struct of the header's size at the end of what is written so far, writes the header
     * there and returns the encoder for that struct.
     */
    public Encoder getEncoderAtDataOffset(DataHeader header) {
        int base = mBuffer.end;
        mBuffer.end += (header.size + 7) & ~7;
        if (mBuffer.end > mBuffer.bytes.length) {
            int capacity = Math.max(mBuffer.end, 2 * mBuffer.bytes.length);
            mBuffer.bytes = Arrays.copyOf(mBuffer.bytes, capacity);
        }
        data().putInt(base, header.size).putInt(base + 4, header.elementsOrVersion);
        return new Encoder(mBuffer, base);
    }

    /**
     * Writes a pointer at the offset, counted from the pointer's own position, then the struct it
     * points to; a null is written as 0 where nullable and refused otherwise.
     */
    public void encode(Struct v, int offset, boolean nullable) {
        if (v == null) {
            if (!nullable) {
                throw new IllegalArgumentException("Null in a required struct field.");
            }
            encode(0L, offset);
            return;
        }
        encode((long) (mBuffer.end - (mBase + offset)), offset);
        v.encode(this);
    }

    public void encode(long v, int offset) {
        data().putLong(mBase + offset, v);
    }

    public void encode(float v, int offset) {
        data().putFloat(mBase + offset, v);
    }

    private ByteBuffer data() {
        return ByteBuffer.wrap(mBuffer.bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
