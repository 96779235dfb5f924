package com.bribetra.dot.mrzparser.td2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reads an official travel document (TD2) MRZ: two lines of 36 characters. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTd2MrzParserTest {

    private static final String LINE_1 = "I<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<";
    private static final String LINE_2 = "D231458907UTO7408122F1204159<<<<<<<6";

    @Test
    public void readsFieldsNameAndChecksOfValidZone() {
        Td2MachineReadableZone zone = new DefaultTd2MrzParser().parse(Arrays.asList(LINE_1, LINE_2));

        assertEquals("I", zone.getDocumentCode().getValue());
        assertEquals("UTO", zone.getIssuingStateOrOrganization().getValue());
        assertEquals("ERIKSSON", zone.getName().getPrimaryElement().getValue());
        assertEquals(15, zone.getName().getSecondaryElement().getPositions().get(0).getStartIndex());
        assertEquals("D23145890", zone.getDocumentNumber().getValue());
        assertTrue(zone.getDocumentNumber().hasValidChecksum());
        assertEquals("UTO", zone.getNationality().getValue());
        assertEquals(12, zone.getDateOfBirth().getDate().getDay().intValue());
        assertEquals("F", zone.getSex().getValue());
        assertTrue(zone.getDateOfExpiry().hasValidChecksum());
        assertTrue(zone.hasValidChecksum());
        assertEquals(Character.valueOf('6'), zone.getCheckDigitValue());
    }

    @Test
    public void wrongCompositeDigitFailsOnlyTheComposite() {
        Td2MachineReadableZone zone = new DefaultTd2MrzParser().parse(
                Arrays.asList(LINE_1, LINE_2.substring(0, 35) + '3'));

        assertTrue(zone.getDateOfBirth().hasValidChecksum());
        assertFalse(zone.hasValidChecksum());
    }
}
