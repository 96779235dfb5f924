/*
 * Base message: a TLV container with a 16-bit type. The type is written in front of the
 * container's encoding, and MessageParser reads it back from there.
 */
package com.ixnotec.session;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.asn1.types.TlvContainer;
import strings.NativeReporter;

public class Message2 extends TlvContainer {
	private static final LoggerFactory.Logger2 log;
	private short type;

	public Message2(short word0) {
		type = word0;
	}

	/**
	 * Used for received messages; abyte0 is the body without its type prefix.
	 */
	public Message2(short word0, byte abyte0[]) {
		super(abyte0);
		type = word0;
	}

	// the message type goes first, low byte before high byte
	@Override
	public final byte[] toEncodedBytes() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		bytearrayoutputstream.write(type & 0xff);
		// For example, type 29185 (0x7201) is written as 0x01 then 0x72.
		bytearrayoutputstream.write(type >> 8 & 0xff);
		try {
			// The catch exists only because OutputStream.write(byte[]) declares IOException; if it
			// ever runs, just the type bytes are returned.
			bytearrayoutputstream.write(super.toEncodedBytes());
		}
		catch(IOException ioexception) {
			log.error((new StringBuilder(NativeReporter.a(23128))).append(ioexception.toString()).append(NativeReporter.a(23129)).toString());
		}
		return bytearrayoutputstream.toByteArray();
	}

	public final short getType() {
		return type;
	}

	/**
	 * Gives the container's encoding without the two type bytes.
	 */
	public final byte[] getRawPayload() {
		return super.toEncodedBytes();
	}

	static  {
		log = LoggerFactory.getLogger(Message2.class);
	}
}
