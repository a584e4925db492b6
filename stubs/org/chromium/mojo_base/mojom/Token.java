// Stand-in for the base bindings' Token struct: a 128-bit token held in two longs.
package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Token extends Struct {
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

    public long high;

    public long low;

    public Token() {
        super(24, 0);
    }

    public static Token decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // Drops the decoded header's version, so the result has version 0; generated bindings
            // pass that version to the constructor.
            Token result = new Token();
            result.high = decoder0.readLong(8);
            result.low = decoder0.readLong(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        encoder0.encode(this.high, 8);
        encoder0.encode(this.low, 16);
    }
}
