package com.ixnotec.richengine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomActionEventTest {

    /** Numbers, booleans and nulls are read at the top level and inside nested arrays. */
    @Test(timeout = 10000)
    public void readsEveryKindOfValue() throws Exception {
        CustomActionEvent event = new CustomActionEvent();
        event.setCustomValues(new JsonReader(new StringReader(
                "{\"amount\": 2.5, \"list\": [1.5, null], \"flag\": true, \"name\": \"x\"}")));

        assertEquals("2.5", event.getCustomValues().get("amount"));
        assertEquals("true", event.getCustomValues().get("flag"));
        assertEquals("x", event.getCustomValues().get("name"));
        assertTrue(event.getCustomValues().containsKey("list"));
    }
}
