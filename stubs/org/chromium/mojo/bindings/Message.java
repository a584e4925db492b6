// Stand-in for the bindings runtime's message: encoded bytes; handles are accepted, not carried.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.util.List;

public final class Message {
    private final ByteBuffer mData;

    public Message(ByteBuffer data, List<?> handles) {
        mData = data;
    }

    public ByteBuffer getData() {
        return mData;
    }
}
