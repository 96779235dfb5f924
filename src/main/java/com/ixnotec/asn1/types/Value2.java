/*
 * Builds tag-length-value bytes: encodeTagged writes the tag's low byte, a length prefix, then the
 * value, and subclasses call it from encode. lengthPrefixSize and readLength size and parse that
 * same prefix.
 */
package com.ixnotec.asn1.types;

import java.io.ByteArrayOutputStream;

/**
 * Generic value type, encoded as tag, length and value bytes.
 * The standard types are represented by subclasses.
 * 
 * @see StringValue2
 * @see BytesValue
 * @see BooleanValue
 */
public class Value2
{
  private short tag;
  
  public Value2(short tag)
  {
    this.tag = tag;
  }
  
  public final short getTag()
  {
    return tag;
  }
  
  public final byte[] encodeTagged(byte[] value)
  {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    os.write(tag & 0xff);
    
    // Lengths up to 0x7f take one byte; longer ones take a marker 0x81, 0x82 or 0x84 and then 1, 2
    // or 4 big-endian bytes, so 300 becomes 0x82 0x01 0x2C.
    if (value.length > 0xffff)
    {
      os.write(0x84);
      os.write(value.length >>> 24);
      os.write((value.length >> 16) & 0xff);
      os.write((value.length >> 8) & 0xff);
      os.write(value.length & 0xff);
    }
    else if (value.length > 0xff)
    {
      os.write(0x82);
      os.write((value.length >> 8) & 0xff);
      os.write(value.length & 0xff);
    }
    else if (value.length > 0x7f)
    {
      os.write(0x81);
      os.write(value.length);
    }
    else if (value.length >= 0)
    {
      os.write(value.length);
    }

    os.write(value, 0, value.length);
    return os.toByteArray();
  }
  
  /**
   * Uses the same thresholds as encodeTagged: 100 gives 1, 200 gives 2, 300 gives 3, 70000 gives
   * 5.
   */
  public static final int lengthPrefixSize(int length)
  {
    return (length <= 0x7f) ? 1 : (length <= 0xff) ? 2 : (length <= 0xffff) ? 3 : 5;
  }
  
  public static final int readLength(byte[] data, int offs)
  {
    // A marker byte says how many big-endian length bytes follow, so 0x81 0xC8 reads as 200; the
    // caller must supply enough bytes after offs.
    int n = data[offs] & 0xff;
    if (n == 0x81)
    {
      return data[offs+1] & 0xff;
    }
    else if (n == 0x82)
    {
      return ((data[offs+1] & 0xff) << 8) + (data[offs+2] & 0xff);
    }
    else if (n == 0x84)
    {
      return ((data[offs+1] & 0xff) << 24) + ((data[offs+2] & 0xff) << 16) + ((data[offs+3] & 0xff) << 8) + (data[offs+4] & 0xff);
    }
    else
      return n;
  }
}
