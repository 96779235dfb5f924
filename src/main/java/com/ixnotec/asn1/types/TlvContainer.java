/*
 * Holds named, tagged values in a Hashtable and converts them to and from bytes in which each
 * entry is an encoded key string followed by a tag, a length and the value content. Parsing starts
 * either from bytes that begin with the container's own tag 224 (the one-argument byte
 * constructor) or from bare content (the two-argument constructor, used for nested containers).
 * Both paths feed parseEntries, which picks the value class from each tag. The put and set methods
 * fill the table, the typed getters read it back after checking the stored tag, and toBytes and
 * toEncodedBytes write it out again, recursing into nested containers.
 */
package com.ixnotec.asn1.types;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.core.client.common.util.StringCodec;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;
import strings.NativeReporter;

public class TlvContainer
  extends Value2
  implements AsnDictionary
{
  /**
   * Shared by every instance; it is assigned in the static block at the end of the class, which
   * runs before any constructor can log through it.
   */
  private static final LoggerFactory.Logger2 log;
  /**
   * Maps String names to Value2 subclasses; the tag of each stored value decides which class it is
   * cast to in the getters, toBytes and format.
   */
  private Hashtable entries;

  public TlvContainer()
  {
    // The container carries tag 224, the same tag that parseEntries and setTyped use to build
    // nested containers.
    super((short)224);
    this.entries = new Hashtable();
  }

  /**
   * Only tags 22 (StringValue2) and 193 (TextValue) store anything; any other tag returns without
   * storing or logging.
   */
  public final void putTagged(String name, String value, short tag)
  {
    switch (tag)
    {
    case 22:
      this.entries.put(name, new StringValue2(value));
      break;
    case 193:
    	this.entries.put(name, new TextValue(value));
      break;
    }
  }

  /**
   * Returns the raw entry, or null when the name is absent, without checking its tag.
   */
  public final Value2 getValue(String name)
  {
    return (Value2)this.entries.get(name);
  }

  /**
   * Returns the stored boolean of a tag 7 BooleanValue entry; a missing name or an entry with
   * another tag is logged when error logging is on and then raises RuntimeException.
   */
  @Override
  public final boolean isNull(String name)
  {
    if (name == null)
      throw new IllegalArgumentException(NativeReporter.text(4454));
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      if (log.isErrorEnabled()) {
        log.error(NativeReporter.text(4449) + name + NativeReporter.text(4450));
      }
      throw new RuntimeException(NativeReporter.text(4451));
    }
    if (entry.getTag() != 7)
    {
      if (log.isErrorEnabled()) {
        log.error(NativeReporter.text(4449) + name + NativeReporter.text(4452));
      }
      throw new RuntimeException(NativeReporter.text(4453));
    }
    return ((BooleanValue)entry).getValue();
  }

  @Override
  public final void putDouble(String name, double value)
  {
    // Any existing entry under the same name is replaced, whatever its type; putInteger, putText,
    // putString and putOctets behave the same way.
    if (name == null)
      throw new IllegalArgumentException(NativeReporter.text(4442));
    TlvDouble aValue = new TlvDouble(value);
    this.entries.put(name, aValue);
  }

  public TlvContainer(byte[] data)
  {
    super((short)224);
    this.entries = new Hashtable();
    // An empty array leaves the container empty without logging.
    if (data.length > 0)
    {
      // A leading byte other than the container tag is logged and leaves the container empty.
      if ((data[0] & 0xFF) != 224) {
        log.error(NativeReporter.text(4409));
        return;
      }
      // The length field starts right after the one tag byte.
      int mark = 1;
      int len = Value2.readLength(data, mark);
      // A negative length, or one longer than the bytes after the tag, leaves the container empty
      // with nothing logged.
      if ((len < 0) || (len > data.length - mark)) {
        return;
      }
      byte[] seqdata = new byte[len];
      // The content is taken as the last len bytes of data; for example, with a 10-byte array
      // whose length field reads 8, bytes 2 through 9 are copied.
      System.arraycopy(data, data.length - len, seqdata, 0, len);
      parseEntries(seqdata);
    }
  }

  /**
   * Unlike the public put methods, these protected setters do not check the name for null.
   */
  protected final void setBoolean(String name, boolean value)
  {
    this.entries.put(name, new BooleanValue(value));
  }

  protected final void setDouble(String name, double value)
  {
    this.entries.put(name, new TlvDouble(value));
  }

  protected final void setInt(String name, int value)
  {
    this.entries.put(name, new TlvInteger(value));
  }

  @Override
  public final void putInteger(String name, int value)
  {
    if (name == null)
      throw new IllegalArgumentException(NativeReporter.text(4443));
    TlvInteger aValue = new TlvInteger(value);
    this.entries.put(name, aValue);
  }

  /**
   * data is the value content with no tag or length in front; the mapping from type to value class
   * matches parseEntries. An unknown type is only logged, and any entry already stored under the
   * name is kept.
   */
  protected final void setTyped(String name, byte[] data, short type)
  {
    switch (type)
    {
    case 224:
      this.entries.put(name, new TlvContainer(data, (byte)0));
      break;
    case 192:
      this.entries.put(name, new TlvInteger(data));
      break;
    case 16:
      this.entries.put(name, new DefaultAsnSequence(data));
      break;
    case 4:
      this.entries.put(name, new BytesValue(data));
      break;
    case 22:
      this.entries.put(name, new StringValue2(data));
      break;
    case 193:
      this.entries.put(name, new TextValue(data));
      break;
    case 6:
      this.entries.put(name, new TlvDouble(data));
      break;
    case 7:
      this.entries.put(name, new BooleanValue(data));
      break;
    case 5:
      this.entries.put(name, new TlvNull());
      break;
    default:
      log.error(NativeReporter.text(4425) + type + NativeReporter.text(4426));
    }
  }

  @Override
  public final void putText(String name, String value)
  {
    // Null is refused for both the name and the value; the exception message joins the two.
    if ((name == null) || (value == null))
      throw new IllegalArgumentException(NativeReporter.text(4444) + name + NativeReporter.text(4445) + value);
    TextValue aValue = new TextValue(value);
    this.entries.put(name, aValue);
  }

  // Each entry is an IA5String key (tag 22) followed by a tagged value.
  private void parseEntries(byte[] seqdata)
  {
    // Cursor into seqdata; each read step advances it past the bytes it consumed.
    int markpos = 0;
    while (markpos < seqdata.length)
    {
      int type = seqdata[(markpos++)] & 0xFF;
      // A key without tag 22 stops parsing, and entries already read stay in the table.
      if (type != 22)
      {
        log.error(NativeReporter.text(4411) + type + NativeReporter.text(4410));
        return;
      }
      // readLength gives the content length, and lengthPrefixSize moves the cursor past the bytes
      // that encode it.
      int len = Value2.readLength(seqdata, markpos);
      markpos += Value2.lengthPrefixSize(len);
      // A length outside the remaining bytes ends parsing silently.
      if ((len < 0) || (len > seqdata.length - markpos)) {
        return;
      }
      byte[] dest = new byte[len];
      System.arraycopy(seqdata, markpos, dest, 0, len);
      markpos += len;
      String key = StringCodec.decode(dest);

      // A key at the very end of the data, with no value after it, is dropped.
      if (markpos >= seqdata.length) {
        return;
      }
      type = seqdata[(markpos++)] & 0xFF;
      len = Value2.readLength(seqdata, markpos);
      markpos += Value2.lengthPrefixSize(len);
      if ((len < 0) || (len > seqdata.length - markpos)) {
        return;
      }
      dest = new byte[len];
      System.arraycopy(seqdata, markpos, dest, 0, len);
      markpos += len;
      // A key that appears twice keeps only its last value, because put replaces the earlier one.
      switch (type)
      {
      case 224:
        // The nested content has no header, so the bare-content constructor parses it.
        TlvContainer cont = new TlvContainer(dest, (byte)0);
        this.entries.put(key, cont);
        break;
      case 192:
        TlvInteger iValue = new TlvInteger(dest);
        this.entries.put(key, iValue);
        break;
      case 16:
        DefaultAsnSequence dValue = new DefaultAsnSequence(dest);
        this.entries.put(key, dValue);
        break;
      case 4:
        BytesValue bValue = new BytesValue(dest);
        this.entries.put(key, bValue);
        break;
      case 22:
        StringValue2 aValue = new StringValue2(dest);
        this.entries.put(key, aValue);
        break;
      case 193:
    	  TextValue tValue = new TextValue(dest);
        this.entries.put(key, tValue);
        break;
      case 6:
        TlvDouble dubValue = new TlvDouble(dest);
        this.entries.put(key, dubValue);
        break;
      case 7:
        BooleanValue bValue1 = new BooleanValue(dest);
        this.entries.put(key, bValue1);
        break;
      case 5:
        TlvNull nullValue = new TlvNull();
        this.entries.put(key, nullValue);
        break;
      default:
        // Unknown value tags are logged and skipped; the loop goes on because the cursor has
        // already moved past the value.
        log.error(NativeReporter.text(4412) + type + NativeReporter.text(4410));
      }
    }
  }

  /**
   * Parses bare entry content with no leading tag or length, as nested containers are stored.
   */
  public TlvContainer(byte[] data, byte b)
  {
    super((short)224);
    this.entries = new Hashtable();
    parseEntries(data);
  }

  public byte[] toEncodedBytes()
  {
    // Adds the container's tag and length around toBytes via the inherited encodeTagged, so a
    // parent can write nested containers that parseEntries will read back as tag 224.
    return super.encodeTagged(toBytes());
  }

  @Override
  public final Enumeration keys()
  {
    // The enumeration comes straight from the backing table.
    return this.entries.keys();
  }

  @Override
  public final boolean containsKey(String key)
  {
    // A null key raises NullPointerException here, where the other methods raise
    // IllegalArgumentException.
    if (key == null)
      throw new NullPointerException(NativeReporter.text(4427));
    return this.entries.containsKey(key);
  }

  @Override
  public final void putString(String name, String value)
  {
    if ((name == null) || (value == null))
      throw new IllegalArgumentException(NativeReporter.text(4421) + name + NativeReporter.text(4422) + value);
    StringValue2 aValue = new StringValue2(value);
    this.entries.put(name, aValue);
  }

  @Override
  public final void putOctets(String name, byte[] value)
  {
    if ((name == null) || (value == null))
      throw new IllegalArgumentException(NativeReporter.text(4423) + name + NativeReporter.text(4424) + value);
    BytesValue aValue = new BytesValue(value);
    this.entries.put(name, aValue);
  }

  @Override
  public final void putDictionary(String name, AsnDictionary value)
  {
    if ((name == null) || (value == null))
      throw new IllegalArgumentException(NativeReporter.text(4415) + name + NativeReporter.text(4416) + value);
    // value must be a Value2 or the cast fails, and it must report tag 224; the same object is
    // stored, so later changes to it appear in this container's output.
    if (((Value2)value).getTag() != 224)
    {
      log.error(NativeReporter.text(4413));
      throw new IllegalArgumentException(NativeReporter.text(4414));
    }
    this.entries.put(name, value);
  }

  @Override
  public final void putSequence(String name, AsnSequence value)
  {
    if ((name == null) || (value == null))
      throw new IllegalArgumentException(NativeReporter.text(4419) + name + NativeReporter.text(4420) + value);
    // Same rule as putDictionary, but the tag must be 16.
    if (((Value2)value).getTag() != 16)
    {
      log.error(NativeReporter.text(4417));
      throw new IllegalArgumentException(NativeReporter.text(4418));
    }
    this.entries.put(name, value);
  }

  public final byte[] toBytes()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Entries come out in the Hashtable's key order, not in insertion order.
    Enumeration keyenum = this.entries.keys();
    while (keyenum.hasMoreElements())
    {
      String key = (String)keyenum.nextElement();
      StringValue2 keyValue = new StringValue2(key);
      try
      {
        // Each key is written as an encoded StringValue2, mirroring the tag 22 key that
        // parseEntries expects.
        baos.write(keyValue.encode());
        Value2 value = (Value2)this.entries.get(key);
        // TlvInteger, TlvDouble and TlvNull add their tag inside toBytes through encodeTagged, and
        // a nested container uses toEncodedBytes so that its header is written too.
        switch (value.getTag())
        {
        case 224:
          TlvContainer container = (TlvContainer)value;
          baos.write(container.toEncodedBytes());
          break;
        case 192:
          TlvInteger tlvInteger = (TlvInteger)value;
          baos.write(tlvInteger.toBytes());
          break;
        case 16:
          DefaultAsnSequence sva = (DefaultAsnSequence)value;
          baos.write(sva.encode());
          break;
        case 4:
          BytesValue bytesValue = (BytesValue)value;
          baos.write(bytesValue.encode());
          break;
        case 22:
          StringValue2 stringValue = (StringValue2)value;
          baos.write(stringValue.encode());
          break;
        case 193:
        	TextValue tValue = (TextValue)value;
          baos.write(tValue.encode());
          break;
        case 6:
          TlvDouble tlvDouble = (TlvDouble)value;
          baos.write(tlvDouble.toBytes());
          break;
        case 7:
          BooleanValue booleanValue = (BooleanValue)value;
          baos.write(booleanValue.encode());
          break;
        case 5:
          TlvNull tlvNull = (TlvNull)value;
          baos.write(tlvNull.toBytes());
          break;
        }
      }
      catch (IOException ex)
      {
        // A write failure is logged and the loop moves on to the next key; the key's bytes may
        // already be in the stream.
        log.error(NativeReporter.text(4446) + ex.toString() + NativeReporter.text(4447));
      }
    }
    return baos.toByteArray();
  }

  protected final String format(int level)
  {
    String outval = NativeReporter.text(4428);
    String indent = NativeReporter.text(4428);
    // The indent unit is added level - 1 times, plus once more when level > 0; at level 3 the
    // closing line gets 2 units and the entries get 3, while level 0 adds none.
    for (int i = 0; i < level - 1; i++) {
      indent = indent + NativeReporter.text(4429);
    }
    String closeIndent = indent;
    if (level > 0) {
      indent = indent + NativeReporter.text(4429);
    }
    Enumeration enums = this.entries.keys();
    // The opening and closing markers are written only for nested levels, so the top-level text
    // from toString has neither.
    if (level != 0) {
      outval = outval + NativeReporter.text(4430);
    }
    while (enums.hasMoreElements())
    {
      String key = (String)enums.nextElement();
      Value2 value = (Value2)this.entries.get(key);
      switch (value.getTag())
      {
      case 224:
        // Nested containers and sequences are rendered one level deeper, and their text is placed
        // inline after the key.
        outval = outval + indent + key + NativeReporter.text(4433) + ((TlvContainer)value).format(level + 1) + NativeReporter.text(4432);
        break;
      case 192:
        outval = outval + indent + key + NativeReporter.text(4435) + ((TlvInteger)value).getValue() + NativeReporter.text(4432);
        break;
      case 16:
        outval = outval + indent + key + NativeReporter.text(4433) + ((DefaultAsnSequence)value).toIndentedString(level + 1) + NativeReporter.text(4432);
        break;
      case 4:
        outval = outval + indent + key + NativeReporter.text(4440) + Arrays.toString(((BytesValue)value).getBytes()) + NativeReporter.text(4431);
        break;
      case 22:
        outval = outval + indent + key + NativeReporter.text(4436) + ((StringValue2)value).getValue() + NativeReporter.text(4431);
        break;
      case 193:
    	  outval = outval + indent + key + NativeReporter.text(4434) + ((TextValue)value).getText() + NativeReporter.text(4431);
        break;
      case 6:
        outval = outval + indent + key + NativeReporter.text(4438) + ((TlvDouble)value).getValue() + NativeReporter.text(4432);
        break;
      case 7:
        outval = outval + indent + key + NativeReporter.text(4437) + ((BooleanValue)value).getValue() + NativeReporter.text(4432);
        break;
      case 5:
        // A tag 5 entry prints only the key and a fixed marker; a tag not listed here prints
        // nothing.
        outval = outval + indent + key + NativeReporter.text(4439);
      }
    }
    if (level != 0) {
      outval = outval + closeIndent + NativeReporter.text(4441);
    }
    return outval;
  }

  @Override
  public final short getType(String name)
  {
    if (name == null)
      throw new IllegalArgumentException(NativeReporter.text(4448));
    Value2 entry = (Value2)this.entries.get(name);
    // A missing name leaves entry null, so calling getTag throws NullPointerException.
    short type = entry.getTag();
    return type;
  }

  @Override
  public final double getDouble(String name)
  {
    if (name == null) {
      throw new IllegalArgumentException(NativeReporter.text(4460));
    }
    // Same checks as isNull: a missing name or wrong tag is logged when error logging is on and
    // raises RuntimeException; here the required tag is 6.
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      if (log.isErrorEnabled()) {
        log.error(NativeReporter.text(4455) + name + NativeReporter.text(4456));
      }
      throw new RuntimeException(NativeReporter.text(4457));
    }
    if (entry.getTag() != 6)
    {
      if (log.isErrorEnabled()) {
        log.error(NativeReporter.text(4455) + name + NativeReporter.text(4458));
      }
      throw new RuntimeException(NativeReporter.text(4459));
    }

    double value = ((TlvDouble)entry).getValue();
    return value;
  }

  @Override
  public final int getInteger(String name)
  {
    if (name == null) {
      throw new IllegalArgumentException(NativeReporter.text(4466));
    }
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      if (log.isErrorEnabled()) {
        log.error(NativeReporter.text(4461) + name + NativeReporter.text(4462));
      }
      throw new RuntimeException(NativeReporter.text(4463));
    }
    // The entry must carry tag 192, the TlvInteger tag.
    if (entry.getTag() != 192)
    {
      if (log.isErrorEnabled()) {
        log.error(NativeReporter.text(4461) + name + NativeReporter.text(4464));
      }
      throw new RuntimeException(NativeReporter.text(4465));
    }
    int value = ((TlvInteger)entry).getValue();
    return value;
  }

  @Override
  public final byte[] getOctets(String name)
  {
    if (name == null) {
      throw new IllegalArgumentException(NativeReporter.text(4472));
    }
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      // This getter, and getString, getText, getDictionary and getSequence after it, log without
      // checking isErrorEnabled first.
      log.error(NativeReporter.text(4467) + name + NativeReporter.text(4470));
      throw new RuntimeException(NativeReporter.text(4471));
    }
    if (entry.getTag() != 4)
    {
      log.error(NativeReporter.text(4467) + name + NativeReporter.text(4468));
      throw new RuntimeException(NativeReporter.text(4469));
    }
    byte[] value = ((BytesValue)entry).getBytes();
    return value;
  }

  @Override
  public final String getString(String name)
  {
    if (name == null) {
      throw new IllegalArgumentException(NativeReporter.text(4478));
    }
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      log.error(NativeReporter.text(4473) + name + NativeReporter.text(4476));
      throw new RuntimeException(NativeReporter.text(4477));
    }
    if (entry.getTag() != 22)
    {
      log.error(NativeReporter.text(4473) + name + NativeReporter.text(4474));
      throw new RuntimeException(NativeReporter.text(4475));
    }
    String value = ((StringValue2)entry).getValue();
    return value;
  }

  @Override
  public final String getText(String name)
  {
    if (name == null) {
      throw new IllegalArgumentException(NativeReporter.text(4484));
    }
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      log.error(NativeReporter.text(4479) + name + NativeReporter.text(4482));
      throw new RuntimeException(NativeReporter.text(4483));
    }
    if (entry.getTag() != 193)
    {
      log.error(NativeReporter.text(4479) + name + NativeReporter.text(4480));
      throw new RuntimeException(NativeReporter.text(4481));
    }
    String value = ((TextValue)entry).getText();
    return value;
  }

  @Override
  public final AsnDictionary getDictionary(String name)
  {
    if (name == null) {
      throw new IllegalArgumentException(NativeReporter.text(4490));
    }
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      log.error(NativeReporter.text(4485) + name + NativeReporter.text(4488));
      throw new RuntimeException(NativeReporter.text(4489));
    }
    if (entry.getTag() != 224)
    {
      log.error(NativeReporter.text(4485) + name + NativeReporter.text(4486));
      throw new RuntimeException(NativeReporter.text(4487));
    }
    // The stored container object itself is returned, so changes made through it change this
    // container.
    AsnDictionary value = (TlvContainer)entry;
    return value;
  }

  @Override
  public final AsnSequence getSequence(String name)
  {
    if (name == null) {
      throw new IllegalArgumentException(NativeReporter.text(4496));
    }
    Value2 entry = (Value2)this.entries.get(name);
    if (entry == null)
    {
      log.error(NativeReporter.text(4491) + name + NativeReporter.text(4494));
      throw new RuntimeException(NativeReporter.text(4495));
    }
    if (entry.getTag() != 16)
    {
      log.error(NativeReporter.text(4491) + name + NativeReporter.text(4492));
      throw new RuntimeException(NativeReporter.text(4493));
    }
    AsnSequence value = (DefaultAsnSequence)entry;
    return value;
  }

  @Override
  public final String toString()
  {
    // Level 0 renders the entries with no enclosing markers.
    return format(0);
  }

  static
  {
    log = LoggerFactory.getLogger(TlvContainer.class);
  }
}
