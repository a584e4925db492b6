/*
 * Serializes the offset-tag structs and decodes them back, checking that every field survives and
 * that malformed bytes are refused with IllegalArgumentException. definitionBytes yields a freshly
 * encoded definition that the header and null tests overwrite in place before decoding.
 */
package org.chromium.viz.mojom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;

import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo_base.mojom.Token;
import org.junit.Test;

public class OffsetTagTest {
    private static OffsetTag tag(long high, long low) {
        OffsetTag tag = new OffsetTag();
        tag.token = new Token();
        tag.token.high = high;
        tag.token.low = low;
        return tag;
    }

    private static Vector2dF vector(float x, float y) {
        Vector2dF vector = new Vector2dF();
        vector.x = x;
        vector.y = y;
        return vector;
    }

    private static ByteBuffer definitionBytes() {
        OffsetTagDefinition definition = new OffsetTagDefinition();
        definition.tag = tag(7, -3);
        definition.provider = new SurfaceRange();
        definition.minOffset = vector(-1.5f, 2);
        definition.maxOffset = vector(10, 20.25f);
        return definition.serialize().getData();
    }

    @Test
    public void offsetTagKeepsToken() {
        // Long.MIN_VALUE has only the sign bit set, so a high word that loses its sign fails here.
        OffsetTag decoded = OffsetTag.deserialize(tag(Long.MIN_VALUE, 42).serialize().getData());
        assertEquals(Long.MIN_VALUE, decoded.token.high);
        assertEquals(42, decoded.token.low);
    }

    @Test
    public void offsetTagValueKeepsTagAndOffset() {
        OffsetTagValue value = new OffsetTagValue();
        value.tag = tag(1, 2);
        value.offset = vector(3.5f, -4);
        OffsetTagValue decoded = OffsetTagValue.deserialize(value.serialize());
        assertEquals(1, decoded.tag.token.high);
        assertEquals(2, decoded.tag.token.low);
        assertEquals(3.5f, decoded.offset.x, 0);
        assertEquals(-4, decoded.offset.y, 0);
    }

    @Test
    public void offsetTagDefinitionKeepsEveryField() {
        ByteBuffer data = definitionBytes();
        // Taking 24 for the Token, 8 for the SurfaceRange and 16 for each Vector2dF leaves 40 and
        // 16 for the definition and its tag.
        assertEquals(40 + 16 + 24 + 8 + 16 + 16, data.remaining());
        OffsetTagDefinition decoded = OffsetTagDefinition.deserialize(data);
        assertEquals(7, decoded.tag.token.high);
        assertEquals(-3, decoded.tag.token.low);
        assertNotNull(decoded.provider);
        assertEquals(-1.5f, decoded.minOffset.x, 0);
        assertEquals(2, decoded.minOffset.y, 0);
        assertEquals(10, decoded.maxOffset.x, 0);
        assertEquals(20.25f, decoded.maxOffset.y, 0);
    }

    @Test
    public void headerSizeIsCheckedAgainstVersionAndData() {
        ByteBuffer data = definitionBytes();
        // Size 48 with version 1 reads as a newer version and passes, because it fits within the
        // 120 bytes and is not below the newest known size.
        data.putInt(0, 48).putInt(4, 1);
        assertEquals(-3, OffsetTagDefinition.deserialize(data).tag.token.low);
        // At 32 bytes that newer version is too small and is refused.
        data.putInt(0, 32);
        assertThrows(IllegalArgumentException.class, () -> OffsetTagDefinition.deserialize(data));
        // Size 48 contradicts the size known for version 0.
        data.putInt(0, 48).putInt(4, 0);
        assertThrows(IllegalArgumentException.class, () -> OffsetTagDefinition.deserialize(data));
        // Cut to 100 of the 120 bytes, the last struct no longer fits.
        ByteBuffer cut = definitionBytes().limit(100);
        assertThrows(IllegalArgumentException.class, () -> OffsetTagDefinition.deserialize(cut));
    }

    @Test
    public void requiredStructsMayNotBeNull() {
        ByteBuffer data = definitionBytes();
        // Zeroes the pointer at offset 16, and readPointer refuses a required field that reads 0.
        data.putLong(16, 0);
        assertThrows(IllegalArgumentException.class, () -> OffsetTagDefinition.deserialize(data));
        assertNull(OffsetTagValue.decode(null));
        OffsetTagValue value = new OffsetTagValue();
        value.tag = tag(1, 2);
        // offset stays null, so encoding refuses the required field.
        assertThrows(IllegalArgumentException.class, value::serialize);
    }
}
