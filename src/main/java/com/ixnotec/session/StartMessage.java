/*
 * Builds the type-514 start message in a fixed order. First come string fields tagged 193 or 22,
 * the key material as octets, and two short values as integers. An optional hex-encoded byte array
 * follows. Last comes a copy of every entry in an optional extra dictionary.
 */
package com.ixnotec.session;

import java.util.Enumeration;

import com.ixnotec.sdk.client.core.common.base.SensorSampleRequest;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.sdk.core.client.service.transport.batch.impl.Transport;
import strings.NativeReporter;

public class StartMessage extends Message2 {
	private static final LoggerFactory.Logger2 log;

	public StartMessage(String s, String s1, String s2, String s3, String s4,
			String s5, String s6, SensorSampleRequest.KeyMaterial keymaterial,
			String s7, short word0, short word1, String s8, String s9, String s10,
			String s11, byte abyte0[], String s12, String s13, AsnDictionary asndictionary) {
		super((short)514);
		log.isErrorEnabled();
		putTagged(NativeReporter.a(23201), s, (short)193);
		putTagged(NativeReporter.a(23202), s1, (short)193);
		putTagged(NativeReporter.a(23203), s2, (short)193);
		putTagged(NativeReporter.a(23204), s3, (short)193);
		putTagged(NativeReporter.a(23205), s4, (short)193);
		putTagged(NativeReporter.a(23206), s5, (short)193);
		putTagged(NativeReporter.a(23207), s6, (short)193);
		// keymaterial must not be null, because getEncoded is called on it directly.
		putOctets(NativeReporter.a(23208), keymaterial.getEncoded());
		putTagged(NativeReporter.a(23209), s7, (short)193);
		setInt(NativeReporter.a(23210), word0);
		setInt(NativeReporter.a(23211), word1);
		// A null s8 is still written, as an empty value with tag 5, so the key is always present.
		if(s8 != null)
			putTagged(NativeReporter.a(23212), s8, (short)193);
		else
			setTyped(NativeReporter.a(23212), new byte[0], (short)5);
		putTagged(NativeReporter.a(23213), s9, (short)193);
		putTagged(NativeReporter.a(23214), s10, (short)193);
		putTagged(NativeReporter.a(23215), s11, (short)22);
		// When abyte0 is null its key is left out, and otherwise its bytes are written as hex
		// text.
		if(abyte0 != null)
			putTagged(NativeReporter.a(23216), Transport.toHexString(abyte0), (short)193);
		putTagged(NativeReporter.a(23217), s12, (short)22);
		// s12 is written under two different keys.
		putTagged(NativeReporter.a(23218), s12, (short)22);
		putTagged(NativeReporter.a(23219), s13, (short)22);
		if(asndictionary != null) {
			Enumeration enumeration = asndictionary.keys();
			while(enumeration.hasMoreElements()) {
				// The cast below needs the extra dictionary to be a TlvContainer; any other
				// implementation throws ClassCastException during construction.
				String s14 = (String)enumeration.nextElement();
				// copy each extra entry with the accessor that fits its tag
				switch(((TlvContainer)asndictionary).getValue(s14).getTag())
				{
				// Entries whose tag has no case here are skipped without notice.
				default:
					break;
				case 7: // '\007'
					setBoolean(s14, asndictionary.isNull(s14));
					break;

				case 6: // '\006'
					setDouble(s14, asndictionary.getDouble(s14));
					break;

				case 192:
					setInt(s14, asndictionary.getInteger(s14));
					break;

				case 193:
					String s15 = asndictionary.getText(s14);
					putTagged(s14, s15, (short)193);
					break;

				case 16: // '\020'
					putSequence(s14, asndictionary.getSequence(s14));
					break;

				case 224:
					putDictionary(s14, asndictionary.getDictionary(s14));
					break;

				case 22:
					String s16 = asndictionary.getString(s14);
					putTagged(s14, s16, (short)22);
					break;

				case 4:
					setTyped(s14, asndictionary.getOctets(s14), (short)4);
					break;

				case 5: // '\005'
					setTyped(s14, null, (short)5);
					break;
				}
			}

		}
	}

	static  {
		log = LoggerFactory.getLogger(StartMessage.class);
	}
}
