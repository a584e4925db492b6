/*
 * Mojo struct that pairs an OffsetTag with a Vector2dF offset. decode checks the header, then
 * follows the pointer at byte 8 into OffsetTag.decode and the pointer at byte 16 into
 * Vector2dF.decode. encode writes the same two fields to the same offsets, so any change to one
 * method must be matched in the other.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.build.annotations.NullMarked;
import org.chromium.build.annotations.Nullable;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/** Each tag is associated with an offset. */
@NullMarked
public final class OffsetTagValue extends Struct {

    /**
     * The struct is an eight-byte header plus two eight-byte pointer slots, so 8 + 8 + 8 = 24,
     * with the tag at byte 8 and the offset at byte 16.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public OffsetTag tag;

    public Vector2dF offset;

    private OffsetTagValue(int version) {
        super(STRUCT_SIZE, version);
    }

    public OffsetTagValue() {
        this(0);
    }

    /**
     * Deserialize a new struct from a given message.
     */
    public static OffsetTagValue deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserialize a new struct from a given array of bytes.
     */
    public static OffsetTagValue deserialize(ByteBuffer data) {
        // The raw bytes are wrapped in a Message with an empty list, since this struct carries no
        // handles.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns the decoded struct at the current position within the decoder.
     */
    public static OffsetTagValue decode(@Nullable Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        OffsetTagValue result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new OffsetTagValue(mainDataHeader.elementsOrVersion);
            {
                // The false argument marks the pointer as non-nullable, which matches the false
                // passed for the same field in encode.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.tag = OffsetTag.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.offset = Vector2dF.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // The fields are written after the version 0 header, which is the only header that decode
        // accepts when it checks against VERSION_ARRAY.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.tag, 8, false);
        encoder0.encode(this.offset, 16, false);
    }
}
