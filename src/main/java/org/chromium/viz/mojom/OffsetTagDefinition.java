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

/**
 * Defines an OffsetTag together with the surface range it applies to and its offset bounds.
 */
@NullMarked
public final class OffsetTagDefinition extends Struct {

    /**
     * Header plus four eight-byte pointers: 8 + 4 * 8 = 40.
     */
    private static final int STRUCT_SIZE = 40;
    /**
     * Only version 0 is listed, so the incoming header has to describe this 40-byte layout to pass
     * validation.
     */
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The tag being defined.
     */
    public OffsetTag tag;

    /**
     * The surface range the tag is associated with.
     */
    public SurfaceRange provider;

    /**
     * Lower and upper bounds of the offset.
     */
    public Vector2dF minOffset;

    public Vector2dF maxOffset;

    private OffsetTagDefinition(int version) {
        super(STRUCT_SIZE, version);
    }

    public OffsetTagDefinition() {
        this(0);
    }

    /**
     * Deserialize a new struct from a given message.
     */
    public static OffsetTagDefinition deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserialize a new struct from a given array of bytes.
     */
    public static OffsetTagDefinition deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns the decoded struct at the current position within the decoder.
     */
    public static OffsetTagDefinition decode(@Nullable Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Balanced by the decrease in the finally block, so a throwing nested decode does not
        // leave the depth raised.
        decoder0.increaseStackDepth();
        OffsetTagDefinition result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The version read from the header is kept on the struct rather than assumed to be 0.
            result = new OffsetTagDefinition(mainDataHeader.elementsOrVersion);
            {
                // Fields sit at fixed slots 8, 16, 24 and 32 in declaration order, and encode
                // writes the same slots. None of them is nullable, so a null pointer in any slot
                // fails decoding.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.tag = OffsetTag.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.provider = SurfaceRange.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                result.minOffset = Vector2dF.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(32, false);
                result.maxOffset = Vector2dF.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // The four pointers are written at the same offsets decode reads. Each is encoded as
        // non-nullable, so every field must be set before encoding.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.tag, 8, false);
        encoder0.encode(this.provider, 16, false);
        encoder0.encode(this.minOffset, 24, false);
        encoder0.encode(this.maxOffset, 32, false);
    }
}
