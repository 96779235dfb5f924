package com.bribetra.dot.document.autocapture.evaluate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bribetra.dot.image.ImageSize;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An MRZ is present when a document type's count of lines of its length stand one after another. */
@RunWith(RobolectricTestRunner.class)
public class MrzNotPresentValidatorTest {

    private static final String TD3_LINE = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";

    private static DocumentAutoCaptureFrameParameters frame(List<String> lines) {
        return new DocumentAutoCaptureFrameParameters(new ImageSize(640, 480), null, null,
                lines == null ? null : new MrzRecognitionResult(lines, null));
    }

    @Test
    public void twoPassportLinesInARowAmongNoiseAreAZoneButSplitOnesAreNot() {
        MrzNotPresentValidator validator = new MrzNotPresentValidator();

        assertTrue(validator.validate(frame(Arrays.asList("REPUBLIC", TD3_LINE, TD3_LINE, "x"))));
        assertFalse(validator.validate(frame(Arrays.asList(TD3_LINE, "x", TD3_LINE))));
        assertThrows(IllegalArgumentException.class, () -> validator.validate(frame(null)));
    }
}
