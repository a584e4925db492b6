package org.chromium.viz.mojom;

import org.chromium.build.annotations.NullMarked;
import org.chromium.build.annotations.Nullable;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * The range of surfaces that an OffsetTagDefinition applies to.
 */
@NullMarked
public final class SurfaceRange extends Struct {

    /**
     * No field is read or written here, so the struct is the eight header bytes alone.
     */
    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private SurfaceRange(int version) {
        super(STRUCT_SIZE, version);
    }

    public SurfaceRange() {
        this(0);
    }

    /**
     * Returns the decoded struct at the current position within the decoder.
     */
    public static SurfaceRange decode(@Nullable Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Balanced in the finally block, so a failed header check does not leave the depth raised.
        decoder0.increaseStackDepth();
        SurfaceRange result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SurfaceRange(mainDataHeader.elementsOrVersion);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
