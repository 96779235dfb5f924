package com.ixnotec.asn1.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TlvContainerTest {

    @Test
    public void encodedContainerDecodesToTheSameEntries() {
        TlvContainer inner = new TlvContainer();
        inner.putInteger("seq", -42);
        TlvContainer outer = new TlvContainer();
        outer.putInteger("count", 300);
        outer.putOctets("audio", new byte[]{0, 1, (byte) 0xFF});
        outer.putDouble("score", 0.75);
        outer.putDictionary("inner", inner);

        TlvContainer decoded = new TlvContainer(outer.toEncodedBytes());

        assertEquals(300, decoded.getInteger("count"));
        assertArrayEquals(new byte[]{0, 1, (byte) 0xFF}, decoded.getOctets("audio"));
        assertEquals(0.75, decoded.getDouble("score"), 1e-9);
        assertEquals(-42, ((TlvContainer) decoded.getDictionary("inner")).getInteger("seq"));
        assertFalse(decoded.containsKey("missing"));
    }

    @Test
    public void storedStringAndTextAreReadBackByTheirGetters() {
        TlvContainer container = new TlvContainer();
        container.putString("language", "sk");
        container.putText("product", "app");

        assertEquals("sk", container.getString("language"));
        assertEquals("app", container.getText("product"));
    }
}
