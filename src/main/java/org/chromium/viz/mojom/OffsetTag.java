/*
 * Mojo struct that wraps a single Token. Both deserialize overloads build a Decoder over a Message
 * or raw bytes and pass it to decode. decode checks the header, then reads the token through the
 * pointer slot at byte 8. encode writes the token back to that same slot, so the offsets in decode
 * and encode must stay equal for the two directions to agree.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.build.annotations.NullMarked;
import org.chromium.build.annotations.Nullable;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Token;

/**
 * Identifies an offset tag by a token.
 */
@NullMarked
public final class OffsetTag extends Struct {

    /**
     * The struct is an eight-byte header plus one eight-byte pointer slot for the token, so 8 + 8
     * = 16.
     */
    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 is known, so each incoming header is checked against this single entry.
     */
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Token token;

    private OffsetTag(int version) {
        super(STRUCT_SIZE, version);
    }

    public OffsetTag() {
        this(0);
    }

    /**
     * Deserialize a new struct from a given message.
     */
    public static OffsetTag deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserialize a new struct from a given array of bytes.
     */
    public static OffsetTag deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns the decoded struct at the current position within the decoder.
     */
    public static OffsetTag decode(@Nullable Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before reading and lowered in finally, so it stays balanced even
        // when the header check or the nested Token decode throws.
        decoder0.increaseStackDepth();
        OffsetTag result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new OffsetTag(mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.token = Token.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.token, 8, false);
    }
}
