package com.bribetra.dot.mrzparser.td3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reads a passport (TD3) MRZ from the two text lines that the test gives. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTd3MrzParserTest {

    private static final String LINE_1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";
    private static final String LINE_2 = "L898902C36UTO7408122F1204159ZE184226B<<<<<10";

    @Test
    public void readsFieldsAndChecksOfValidZone() {
        Td3MachineReadableZone zone = new DefaultTd3MrzParser().parse(Arrays.asList(LINE_1, LINE_2));

        assertEquals("P", zone.getDocumentCode().getValue());
        assertEquals("UTO", zone.getIssuingStateOrOrganization().getValue());
        assertEquals("L898902C3", zone.getPassportNumber().getValue());
        assertTrue(zone.getPassportNumber().hasValidChecksum());
        assertEquals(74, zone.getDateOfBirth().getDate().getYear().intValue());
        assertEquals(8, zone.getDateOfBirth().getDate().getMonth().intValue());
        assertEquals(12, zone.getDateOfBirth().getDate().getDay().intValue());
        assertEquals("F", zone.getSex().getValue());
        assertTrue(zone.getDateOfExpiry().hasValidChecksum());
        assertTrue(zone.hasValidChecksum());
        assertEquals(Character.valueOf('0'), zone.getCheckDigitValue());
    }

    @Test
    public void wrongCheckDigitFailsItsElementAndTheComposite() {
        List<String> lines = Arrays.asList(LINE_1, LINE_2.substring(0, 9) + '5' + LINE_2.substring(10));

        Td3MachineReadableZone zone = new DefaultTd3MrzParser().parse(lines);

        assertFalse(zone.getPassportNumber().hasValidChecksum());
        assertTrue(zone.getDateOfBirth().hasValidChecksum());
        assertFalse(zone.hasValidChecksum());
    }

    @Test
    public void lineOfWrongLengthIsRejected() {
        List<String> lines = Arrays.asList(LINE_1, LINE_2.substring(1));

        assertThrows(IllegalArgumentException.class, () -> new DefaultTd3MrzParser().parse(lines));
    }
}
