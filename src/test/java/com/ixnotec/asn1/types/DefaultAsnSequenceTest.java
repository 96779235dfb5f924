package com.ixnotec.asn1.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixnotec.asn1.api.AsnSequence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultAsnSequenceTest {

    /** A sequence inside a message keeps its elements, their order and a nested sequence through encoding. */
    @Test
    public void encodedSequenceDecodesToTheSameElements() {
        DefaultAsnSequence inner = new DefaultAsnSequence();
        inner.addDouble(0.5);
        DefaultAsnSequence sequence = new DefaultAsnSequence();
        sequence.addInteger(7);
        sequence.addOctets(new byte[]{1, 2});
        sequence.addSequence(inner);
        TlvContainer message = new TlvContainer();
        message.putSequence("list", sequence);

        AsnSequence decoded = new TlvContainer(message.toEncodedBytes()).getSequence("list");

        assertEquals(3, decoded.size());
        assertEquals(7, decoded.getInteger(0));
        assertArrayEquals(new byte[]{1, 2}, decoded.getOctets(1));
        assertEquals(0.5, decoded.getSequence(2).getDouble(0), 1e-9);
    }
}
