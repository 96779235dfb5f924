/*
 * Stores a double under tag 6 and encodes it as its 8 raw IEEE 754 bits in little-endian byte
 * order.
 */
package com.ixnotec.asn1.types;

public final class TlvDouble extends Value2
{
  private Double value;

  public TlvDouble(double value)
  {
    super((short)6);

    this.value = new Double(value);
  }

  public TlvDouble(byte[] data) {
    super((short)6);

    // Needs at least 8 bytes, and any extra bytes are ignored; data[0] is the lowest byte.
    long bits = (long)(data[7] & 0xFF) << 56 | 
      (long)(data[6] & 0xFF) << 48 | 
      (long)(data[5] & 0xFF) << 40 | 
      (long)(data[4] & 0xFF) << 32 | 
      (long)(data[3] & 0xFF) << 24 | 
      (long)(data[2] & 0xFF) << 16 | 
      (long)(data[1] & 0xFF) << 8 | 
      data[0] & 0xFF;

    this.value = new Double(Double.longBitsToDouble(bits));
  }

  public final double getValue()
  {
    return this.value.doubleValue();
  }

  public final byte[] toBytes()
  {
    // Raw bits keep NaN payloads unchanged; for example 1.0 (0x3FF0000000000000) becomes 0x00 in
    // data[0] through data[5], 0xF0 in data[6] and 0x3F in data[7].
    long bits = Double.doubleToRawLongBits(this.value.doubleValue());
    byte[] data = new byte[8];
    data[0] = (byte)(int)bits;
    data[1] = (byte)(int)(bits >>> 8);
    data[2] = (byte)(int)(bits >>> 16);
    data[3] = (byte)(int)(bits >>> 24);
    data[4] = (byte)(int)(bits >>> 32);
    data[5] = (byte)(int)(bits >>> 40);
    data[6] = (byte)(int)(bits >>> 48);
    data[7] = (byte)(int)(bits >>> 56);

    return super.encodeTagged(data);
  }
}
