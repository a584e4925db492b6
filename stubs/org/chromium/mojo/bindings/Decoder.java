// Stand-in for the bindings runtime's decoder: reads a little-endian struct and checks its header
// and pointers.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Decoder {
    private static final int MAX_STACK_DEPTH = 100;

    private final ByteBuffer mData;
    /**
     * The nesting depth, shared by all decoders of one message.
     */
    private final int[] mStackDepth;
    /**
     * Where the struct of this decoder starts.
     */
    private final int mBase;

    public Decoder(Message message) {
        this(message.getData().slice().order(ByteOrder.LITTLE_ENDIAN), new int[1], 0);
    }

    private Decoder(ByteBuffer data, int[] stackDepth, int base) {
        mData = data;
        mStackDepth = stackDepth;
        mBase = base;
    }

    /**
     * Reads the header of this struct and checks its size against the data and the known versions.
     */
    public DataHeader readAndValidateDataHeader(DataHeader[] versions) {
        int room = mData.limit() - mBase;
        int size = room < 8 ? 0 : mData.getInt(mBase);
        if (size < 8 || size > room) {
            throw new IllegalArgumentException("Struct size out of range: " + size);
        }
        int version = mData.getInt(mBase + 4);
        DataHeader newest = versions[versions.length - 1];
        if (version > newest.elementsOrVersion && size < newest.size) {
            throw new IllegalArgumentException("Struct of a newer version too small: " + size);
        }
        for (DataHeader known : versions) {
            if (known.elementsOrVersion == version && known.size != size) {
                throw new IllegalArgumentException("Size does not match the version: " + size);
            }
        }
        return new DataHeader(size, version);
    }

    /**
     * Returns a decoder for the struct that the pointer at the offset points to, or null for a
     * pointer of 0 where nullable.
     */
    public Decoder readPointer(int offset, boolean nullable) {
        long pointer = readLong(offset);
        if (pointer == 0) {
            if (nullable) {
                return null;
            }
            throw new IllegalArgumentException("Null pointer in a required field.");
        }
        long target = mBase + offset + pointer;
        if (target < 0 || target >= mData.limit()) {
            throw new IllegalArgumentException("Pointer outside the data: " + pointer);
        }
        return new Decoder(mData, mStackDepth, (int) target);
    }

    public void increaseStackDepth() {
        if (mStackDepth[0] == MAX_STACK_DEPTH) {
            throw new IllegalArgumentException("Structs nested too deep.");
        }
        mStackDepth[0]++;
    }

    public void decreaseStackDepth() {
        mStackDepth[0]--;
    }

    public long readLong(int offset) {
        return mData.getLong(mBase + offset);
    }

    public float readFloat(int offset) {
        return mData.getFloat(mBase + offset);
    }
}
