// Stand-in for the bindings runtime's base of all structs.
package org.chromium.mojo.bindings;

public abstract class Struct {
    private final int mEncodedBaseSize;
    private final int mVersion;

    protected Struct(int encodedBaseSize, int version) {
        mEncodedBaseSize = encodedBaseSize;
        mVersion = version;
    }

    protected abstract void encode(Encoder encoder);

    /**
     * Encodes this struct and all it points to into one little-endian message.
     */
    public Message serialize() {
        Encoder encoder = new Encoder(mEncodedBaseSize);
        encode(encoder);
        return encoder.getMessage();
    }
}
