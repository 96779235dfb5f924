/*
 * Represents tag 5, encoded with empty content.
 */
package com.ixnotec.asn1.types;

public final class TlvNull extends Value2
{
  public TlvNull()
  {
    super((short)5);
  }

  public final byte[] toBytes()
  {
    byte[] data = new byte[0];
    return super.encodeTagged(data);
  }
}
