package com.ixnotec.asn1.types;

/**
 * Boolean type
 * 
 * Boolean FALSE encodes as 0.
 * Boolean TRUE encodes as 255, all other 
 *  non-zero encodings are mapped to 255. 
 */
public final class BooleanValue extends Value2
{
  private Boolean value;
  
  public BooleanValue(boolean value)
  {
    super((short)7);
    this.value = new Boolean(value);
  }
  
  public BooleanValue(byte[] tlv)
  {
    super((short)7);
    // Only the first byte is read; null or empty input decodes as false.
    this.value = (tlv == null || tlv.length <= 0 || tlv[0] == 0) ? false : true;
  }
  
  public boolean getValue()
  {
    return value.booleanValue();
  }
  
  public byte[] encode()
  {
    // TRUE therefore encodes as the three bytes 07 01 FF.
    byte[] tlv = new byte[] { (byte)((value.booleanValue()) ? 0xff : 0) };
    return super.encodeTagged(tlv);
  }
}
