/*
 * Stores an int under tag 192 and encodes it in the fewest of 1, 2 or 4 little-endian signed
 * bytes.
 */
package com.ixnotec.asn1.types;

public final class TlvInteger extends Value2
{
  private int value = 0;

  public TlvInteger(int value)
  {
    super((short)192);
    this.value = value;
  }

  public TlvInteger(byte[] data)
  {
    super((short)192);

    if (data.length == 1) {
      // One byte is sign-extended, so 0xFF reads as -1.
      this.value = ((byte)data[0]);
    }
    else if (data.length == 2) {
      // The short cast sign-extends the high byte; for -200, 0x38 and 0xFF give -256 + 56.
      this.value = ((short)((data[1] & 0xFF) << 8) + (data[0] & 0xFF));
    }
    else
    {
      // Any length other than 1 or 2 reads four bytes, so the data needs at least four.
      this.value = ((data[3] & 0xFF) << 24) + ((data[2] & 0xFF) << 16) + ((data[1] & 0xFF) << 8) + (data[0] & 0xFF);
    }
  }

  public final int getValue()
  {
    return this.value;
  }

  public final byte[] toBytes()
  {
    byte[] data;
    // Values from -128 to 127 fit in one byte; values from -32768 to 32767 take two bytes.
    if ((this.value >= -128) && (this.value <= 127))
    {
      data = new byte[1];
      data[0] = (byte)this.value;
    }
    else
    {
      if ((this.value >= -32768) && (this.value <= 32767))
      {
        data = new byte[2];
        data[0] = (byte)this.value;
        data[1] = (byte)(this.value >> 8);
      }
      else
      {
        data = new byte[4];
        data[0] = (byte)this.value;
        data[1] = (byte)(this.value >> 8);
        data[2] = (byte)(this.value >> 16);
        data[3] = (byte)(this.value >>> 24);
      }
    }
    return super.encodeTagged(data);
  }
}
