package com.ixnotec.asn1.types;

/**
 * Bytes type
 * 
 * Encoding is the raw bytes, no additional encoding given.
 */
public final class BytesValue extends Value2
{
  private byte[] bytes;
  
  public BytesValue(byte[] bytes)
  {
    super((short)4);
    // The array is kept, not copied; later changes alter the encoding.
    this.bytes = bytes;
  }
  
  public byte[] getBytes()
  {
    return bytes;
  }
  
  public byte[] encode()
  {
    return super.encodeTagged(bytes);
  }
}
