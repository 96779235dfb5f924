package com.ixnotec.a.a.a.a.b.a;

/** Message signing: a(key, data[, offset]) gives the keyed hash of the data from that offset. */
public abstract class d {
    protected abstract byte[] a(byte[] signingKey, byte[] binaryData);

    protected abstract byte[] a(byte[] signingKey, byte[] binaryData, int npad);

    /** The keyed hash of the data, by the platform's signer (com.ixnotec.a.a.a.c.f). */
    public static byte[] sign(byte[] signingKey, byte[] binaryData) {
        d signer = new com.ixnotec.a.a.a.c.f();
        return signer.a(signingKey, binaryData);
    }
}
