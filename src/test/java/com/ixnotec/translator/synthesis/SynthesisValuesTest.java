package com.ixnotec.translator.synthesis;

import static org.junit.Assert.assertEquals;

import com.ixnotec.translator.ssml.SsmlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import strings.NativeReporter;

@RunWith(RobolectricTestRunner.class)
public class SynthesisValuesTest {

    /** A request with SSML data reads the same each time it is written out. */
    @Test
    public void ssmlRequestReadsTheSameEachTime() {
        SynthesisValues values = new SynthesisValues.NinaSynthesisValuesBuilder().build();
        // One of the two languages the builder always accepts.
        values.setData(SsmlBuilder.createSimpleSsmlDocument(NativeReporter.getString(37815), false, "hi"));
        assertEquals(values.toString(), values.toString());
    }
}
