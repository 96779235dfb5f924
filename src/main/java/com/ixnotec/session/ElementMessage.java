/*
 * Builds a type-515 message that describes one element: its name, a type number, then a payload
 * chosen by the element's type code. Codes 1 to 8 cast the element to the class that uses that
 * code, then copy its sequence number, string value or bytes. Code 127 is handled before the
 * switch.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import strings.NativeReporter;

public class ElementMessage extends Message2 {
    private static final LoggerFactory.Logger2 log;

    public ElementMessage(Element2 element2) {
        super((short)515);
        int i;
        log.isErrorEnabled();
        putTagged(NativeReporter.a(23271), element2.getName(), (short)193);
        // Type 127 goes out as type 5 and uses the same key and tag 224 as case 5, so the receiver
        // reads both the same way.
        if(element2.getType() == 127)
            setInt(NativeReporter.a(23272), 5);
        else
            setInt(NativeReporter.a(23272), element2.getType());
        if(element2.getType() == 127) {
            setTyped(NativeReporter.a(23273), ((BufferedRequest)element2).getPayload(), (short)224);
            return;
        }
        // Each case casts to the class expected for that code, so an element whose code does not
        // match its class throws ClassCastException here.
        switch(element2.getType()) {
        case 1: // '\001'
        	i = ((ChunkWriter)element2).getTypeCode();
            setInt(NativeReporter.a(23278), i);
            return;

        case 2: // '\002'
        	String s = ((StringRequest2)element2).getValue();
            putTagged(NativeReporter.a(23274), s, (short)193);
            return;

        case 3: // '\003'
        	String s1 = ((StringElement)element2).getValue();
            putTagged(NativeReporter.a(23274), s1, (short)193);
            return;

        case 4: // '\004'
        	byte abyte0[] = ((BytesElement)element2).getBytes();
            setTyped(NativeReporter.a(23277), abyte0, (short)193);
            return;

        case 5: // '\005'
        	byte abyte1[] = ((ObjectElement)element2).getBytes();
            setTyped(NativeReporter.a(23273), abyte1, (short)224);
            return;

        // Codes 6 to 8 all write ReferenceElement bytes with the same key and tag as code 5.
        case 6: // '\006'
        case 7: // '\007'
        case 8: // '\b'
        	byte abyte2[] = ((ReferenceElement)element2).getBytes();
            setTyped(NativeReporter.a(23273), abyte2, (short)224);
            return;

        // An unknown code is logged, and the message keeps only its name and type fields.
        default:
            log.error((new StringBuilder(NativeReporter.a(23275))).append(element2.getType()).append(NativeReporter.a(23276)).toString());
        }
    }

    static  {
        log = LoggerFactory.getLogger(ElementMessage.class);
    }
}
