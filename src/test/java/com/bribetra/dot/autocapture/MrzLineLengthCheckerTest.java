package com.bribetra.dot.autocapture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An MRZ is present when a document type's count of lines of its length stand one after another. */
@RunWith(RobolectricTestRunner.class)
public class MrzLineLengthCheckerTest {

    private static final String TD3_LINE = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";

    @Test
    public void twoPassportLinesInARowAmongNoiseAreAZoneButSplitOnesAreNot() {
        MrzLineLengthChecker checker = new MrzLineLengthChecker();

        assertTrue(checker.hasExpectedLineCount(Arrays.asList("REPUBLIC", TD3_LINE, TD3_LINE, "x")));
        assertFalse(checker.hasExpectedLineCount(Arrays.asList(TD3_LINE, "x", TD3_LINE)));
    }
}
