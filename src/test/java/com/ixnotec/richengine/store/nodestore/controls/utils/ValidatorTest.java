package com.ixnotec.richengine.store.nodestore.controls.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    /** An input's rules run in order; the first one that fails gives its text, or the default text. */
    @Test
    public void inputTextReportsTheFirstFailingRule() {
        Validator validator = new Validator();
        validator.setDefaultErrorText("invalid");
        Required required = new Required();
        required.setRequired(true);
        required.setErrorText("required");
        validator.setRequired(required);
        MinLength minLength = new MinLength();
        minLength.setCount(3);
        minLength.setErrorText("too short");
        validator.setMinLength(minLength);
        Pattern digits = new Pattern();
        digits.setPattern("\\d+");
        validator.setPattern(digits);

        assertEquals("required", validator.runValidation("").getErrorText());
        assertEquals("too short", validator.runValidation("12").getErrorText());
        assertEquals("invalid", validator.runValidation("12a").getErrorText());
        assertTrue(validator.runValidation("123").getResult());
    }

    /** A required rule that is switched off lets an empty field pass. */
    @Test
    public void optionalFieldMayStayEmpty() {
        Validator validator = new Validator();
        Required required = new Required();
        required.setRequired(false);
        required.setErrorText("required");
        validator.setRequired(required);

        assertTrue(validator.runValidation("").getResult());
    }
}
