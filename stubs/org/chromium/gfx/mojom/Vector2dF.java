// Stand-in for the graphics bindings' Vector2dF struct: two floats, x and y.
package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Vector2dF extends Struct {
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

    public float x;

    public float y;

    public Vector2dF() {
        super(16, 0);
    }

    public static Vector2dF decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // Drops the decoded header's version, so the result has version 0; generated bindings
            // pass that version to the constructor.
            Vector2dF result = new Vector2dF();
            result.x = decoder0.readFloat(8);
            result.y = decoder0.readFloat(12);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        encoder0.encode(this.x, 8);
        encoder0.encode(this.y, 12);
    }
}
