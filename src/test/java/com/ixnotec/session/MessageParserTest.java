package com.ixnotec.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import strings.NativeReporter;

/** A server message's two type bytes pick its class; a status of 0 is a failure. */
@RunWith(RobolectricTestRunner.class)
public class MessageParserTest {

    @Test
    public void statusMessageIsReadBackByItsTypeAndUnknownOrShortOnesAreDropped() {
        Message2 sent = new Message2((short) 29185);
        sent.putInteger(NativeReporter.a(23280), 0);

        Message2 received = MessageParser.parse(sent.toEncodedBytes());

        assertTrue(received instanceof StatusMessage);
        assertFalse(((StatusMessage) received).isSuccess());
        assertTrue(((StatusMessage) MessageParser.parse(new Message2((short) 29185).toEncodedBytes())).isSuccess());
        assertNull(MessageParser.parse(new Message2((short) 7).toEncodedBytes()));
        assertNull(MessageParser.parse(new byte[]{1}));
    }
}
