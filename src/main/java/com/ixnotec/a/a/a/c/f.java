/*
 * Computes a javax.crypto MAC of binaryData under signingKey, using the algorithm named by
 * E.a(39670), for the two overridden a methods of the parent class.
 */
package com.ixnotec.a.a.a.c;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import strings.E;

public final class f extends com.ixnotec.a.a.a.a.b.a.d {
	@Override
	protected final byte[] a(byte[] signingKey, byte[] binaryData) {
		return a(signingKey, binaryData, 0);
	}

	@Override
	protected final byte[] a(byte[] signingKey, byte[] binaryData, int npad) {
		byte[] rtnValue = new byte[0];
		String algo = E.a(39670);
		// A null key, null data, or any exception from key setup or the MAC gives an empty array
		// instead of throwing.
		if (signingKey != null && binaryData != null) {
			try {
				SecretKeySpec key = new SecretKeySpec(signingKey, algo);
				Mac mac = Mac.getInstance(algo);
				mac.init(key);
				// The first npad bytes are skipped. For example, with 10 bytes and npad 4, bytes 4
				// to 9 are processed. An npad that is negative or larger than the data throws
				// inside the try, so the method returns the empty array.
				mac.update(binaryData, npad, (binaryData.length - npad));
				return mac.doFinal();
			} catch (Exception e) {
				return rtnValue;
			}
		}
		return rtnValue;
	}
}
