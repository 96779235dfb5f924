package com.bribetra.dot.mrzparser.td1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reads an ID card (TD1) MRZ whose document number runs on into the optional data. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTd1MrzParserTest {

    @Test
    public void joinsLongDocumentNumberAndReadsTheOptionalDataAfterIt() {
        Td1MachineReadableZone zone = new DefaultTd1MrzParser().parse(Arrays.asList(
                "I<UTOD23145890<7349<AB12<<<<<<",
                "7408122F1204159UTO<<<<<<<<<<<4",
                "ERIKSSON<<ANNA<MARIA<<<<<<<<<<"));

        assertEquals("D23145890734", zone.getDocumentNumber().getValue());
        assertTrue(zone.getDocumentNumber().hasValidChecksum());
        assertEquals(Character.valueOf('9'), zone.getDocumentNumber().getCheckDigitValue());
        assertEquals("AB12", zone.getOptionalData().get(0).getValue());
        assertEquals(20, zone.getOptionalData().get(0).getPositions().get(0).getStartIndex());
        assertTrue(zone.hasValidChecksum());
    }
}
