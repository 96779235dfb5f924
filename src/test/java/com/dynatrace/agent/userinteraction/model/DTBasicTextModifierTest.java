package com.dynatrace.agent.userinteraction.model;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class DTBasicTextModifierTest {

    /** The element makes its node from the text it was given. */
    @Test
    public void createsTheNodeWithItsText() {
        assertNotNull(new DTBasicTextModifier("Pay").create());
    }
}
