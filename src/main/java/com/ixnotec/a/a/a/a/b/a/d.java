package com.ixnotec.a.a.a.a.b.a;

/** Message signing: a(key, data[, offset]) gives the keyed hash of the data from that offset. */
public abstract class d {
    protected abstract byte[] a(byte[] signingKey, byte[] binaryData);

    protected abstract byte[] a(byte[] signingKey, byte[] binaryData, int npad);
}
