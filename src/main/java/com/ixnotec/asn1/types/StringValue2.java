/*
 * Wraps a Java string as a tag-22 value: the byte constructor decodes with StringCodec and
 * E.a(4364), and encode passes StringCodec's output to Value2.encodeTagged.
 */
package com.ixnotec.asn1.types;

import com.ixnotec.util.StringCodec;
import strings.E;

/**
 * String value, encoded with tag 22.
 */
public final class StringValue2 extends Value2
{
  private String value;
  
  public StringValue2(String value)
  {
    super((short)22);
    this.value = value;
  }
  
  public StringValue2(byte[] tlv)
  {
    super((short)22);
    this.value = StringCodec.decode(tlv, E.a(4364));
  }
  
  public String getValue()
  {
    return value;
  }
  
  public byte[] encode()
  {
    byte[] tlv = StringCodec.encode(value);
    return super.encodeTagged(tlv);
  }
}
