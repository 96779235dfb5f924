/*
 * Turns a received frame into a typed message. It reads a 16-bit type, low byte first, from the
 * first two bytes and hands the rest to the class for that type. It returns null for any type it
 * does not know.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import strings.NativeReporter;

public class MessageParser {
    private static final LoggerFactory.Logger2 log;

    // the first two bytes hold the message type, low byte first; null for unknown types or messages too short to hold one
    public static Message2 parse(byte abyte0[]) {
        if(abyte0 == null || abyte0.length < 2) {
            log.error("Message too short to hold a message type");
            return null;
        }
    	// The & 0xff masks stop sign extension. For example, bytes 0x01 0x72 give 1 + 0x7200 =
    	// 29185, a status message. Values of 32768 or more turn negative after the cast and match
    	// no case.
    	short word0 = (short)((abyte0[0] & 0xff) + ((abyte0[1] & 0xff) << 8));
        // A frame of exactly two bytes gives an empty body.
        byte abyte1[] = new byte[abyte0.length - 2];
        System.arraycopy(((Object) (abyte0)), 2, abyte1, 0, abyte0.length - 2);
        Object obj = null;
        switch(word0) {
        case 29185: 
            obj = new StatusMessage(abyte1);
            break;

        case 29186: 
            obj = new ResultMessage(abyte1);
            break;

        case 29189: 
            obj = new InfoMessage(abyte1);
            break;

        // obj stays null, so the caller gets null for this frame.
        default:
            log.error((new StringBuilder(NativeReporter.a(23161))).append(word0).append(NativeReporter.a(23162)).toString());
            break;
        }
        return ((Message2) (obj));
    }

    static  {
        log = LoggerFactory.getLogger(MessageParser.class);
    }
}
