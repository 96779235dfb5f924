/*
 * Holds one record that a RecordWriter fills and that is then serialized for its
 * RecognitionSession sink. setHeaders stores the key/value table, stamps the time and enqueues the
 * record. toBytes and toValueMap then build a header sequence, an optional values sequence and a
 * sequence of session keys. Names given to addKey wait in keys until flushKeys turns each into a
 * SessionKey numbered by the source, moving it to pending and into keyMap. Serializing drains
 * pending, so each key is written by one serialization only.
 */
package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;
import com.ixnotec.asn1.types.DefaultAsnSequence;
import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.codec.api.Settings2;
import com.ixnotec.codec.api.SettingsBuilder;
import strings.E;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BasicRecord implements Settings2
{
  // Upper bound for the estimated size of a record's key/value data.
  static final double MAX_SIZE = 1.8874368E06;


  
  // Type of the record.
  private String type;

  // Optional key written to the header.
  String key;
  /**
   * The header gets these two only when both are non-null and non-empty.
   */
  String label = null;
  String description = null;
  
  // Hashtable of key/value pairs
  protected Hashtable headers;
  // Pointer to the parent (if any).
  private BasicRecord parent = null;
  // Names waiting to be turned into session keys.
  private List keys = new LinkedList();
  // Sorted mapping of keys.
  private Map keyMap = new TreeMap();
  // The session source
  NumberedSession source;
  // The session sink.
  RecognitionSession sink;

  // The record identifier (0 until assigned)
  int index = 0;

  /**
   * Set by setHeaders and reset by each serialization, so a later header carries the time of the
   * previous serialization.
   */
  private long timestamp;
  
  private List pending = new LinkedList();

  private static final LoggerFactory.Logger2 LOG = LoggerFactory.getLogger(RecognitionSession.class);

  /**
   * Add a pending key to the list.
   */
  public void addKey(String keyDescriptor)
  {
    keys.add(keyDescriptor);
  }

  /**
   * The sink must be set, and the table must be given here before toBytes or toValueMap, which
   * iterate it.
   */
  public void setHeaders(Hashtable values)
  {
    headers = values;
    timestamp = System.currentTimeMillis();
    sink.enqueue(this);
  }

  /**
   * Filled only by flushKeys, mapping each name to its SessionKey key in sorted name order.
   */
  @Override
  public Map getProperties()
  {
    return keyMap;
  }
  
  /**
   * Write a basic node field.
   */
  protected static boolean writeField(AsnSequence container, String key, Object object)
  {
    // A signature string is picked from the runtime type; any type besides byte[], Boolean,
    // Double, Integer, Long, String and Settings2 gets the none signature and writes nothing.
    AsnDictionary tlvCon = new TlvContainer();
    String none = E.a(22865);
    String signature;

    if (object instanceof byte[])
    {
      signature = E.a(22866);
    }
    else if (object instanceof Boolean)
    {
      signature = E.a(22867);
    }
    else if (object instanceof Double)
    {
      signature = E.a(22868);
    }
    else if (object instanceof Integer)
    {
      signature = E.a(22869);
    }
    else if (object instanceof Long)
    {
      signature = E.a(22870);
    }
    else
    {
      signature = E.a(22871);
      if (!(object instanceof String) && !(object instanceof Settings2))
        signature = none;
    }

    // Returns false without touching the container when the type is unsupported.
    if (signature.compareTo(none) == 0)
      return false;
    
    tlvCon.putString(E.a(22872), signature);
    tlvCon.putString(E.a(22873), key);

    String valueKey = E.a(22874);

    // Boolean, Double and Long are stored as their toString text, Integer as an integer, String as
    // text and byte[] as octets.
    if (object instanceof byte[])
    {
      tlvCon.putOctets(valueKey, (byte[])object);
    }
    else if (object instanceof Boolean)
    {
      tlvCon.putString(valueKey, ((Boolean)object).toString());
    }
    else if (object instanceof Double)
    {
      tlvCon.putString(valueKey, ((Double)object).toString());
    }
    else if (object instanceof Integer)
    {
      tlvCon.putInteger(valueKey, ((Integer)object).intValue());
    }
    else if (object instanceof Long)
    {
      tlvCon.putString(valueKey, ((Long)object).toString());
    }
    else if (object instanceof String)
    {
      tlvCon.putText(valueKey, (String)object);
    }
    else if (object instanceof Settings2)
    {
      // The value written is the referenced record's source identifier joined to its index, not
      // its contents.
      BasicRecord node = (BasicRecord)object;
      String fqn = node.source.getIdentifier() + E.a(22875) + node.index;
      tlvCon.putString(valueKey, fqn);
    }
    else 
      return false;

    container.addDictionary(tlvCon);

    return true;
  }


  
  /**
   * Return the identifier for this node.
   */
  @Override
  public String getName()
  {
    // An index of 0 means computeIndex has not run yet, so no name can be formed and null is
    // returned after logging.
    if (index == 0)
    {
      if (LOG.isErrorEnabled())
        LOG.error(E.a(22876));
      return null;
    }
    else
      return source.getIdentifier() + E.a(22877) + index;
  }

  BasicRecord(String type, String key, BasicRecord parent, NumberedSession source, RecognitionSession sink)
  {
    this.type = type;
    this.key = key;
    this.parent = parent;
    this.source = source;
    this.sink = sink;
  }

  /**
   * Builds the header for the record.
   */
  protected AsnSequence buildHeader()
  {
    DefaultAsnSequence header = new DefaultAsnSequence();

    String sourceId = source.getIdentifier();

    // Fields are written in a fixed order: source, parent index when a parent exists, own index,
    // type, timestamp, then the optional key and label pair.
    writeField(header, E.a(22878), sourceId);

    if (parent != null)
    {
      Object object = new Integer(parent.index);
      writeField(header, E.a(22879), object);
    }

    Object object = new Integer(index);
    writeField(header, E.a(22880), object);
    writeField(header, E.a(22881), type);

    object = new Long(timestamp);
    writeField(header, E.a(22882), object);

    String empty = E.a(22883);

    // The key is skipped when null or equal to the empty marker.
    if ((key != null) && (key.equals(empty) == false))
      writeField(header, E.a(22884), key);

    if (label != null && !label.equals(empty) && description != null && !description.equals(empty))
    {
        writeField(header, E.a(22885), label);
        writeField(header, E.a(22886), description);
    }
    
    return header;
  }

  /**
   * Takes the next identifier from the source as this record's index.
   */
  protected void computeIndex()
  {
    // Draws from the same counter that flushKeys uses for session keys.
    index = source.nextId();
  }

  public RecognitionSession getSink()
  {
    return sink;
  }

  /**
   * Serializes the record into a byte[]: the header, the key/value pairs
   * (if any) and the pending keys.
   */
  public byte[] toBytes()
  {
    TlvContainer container = new TlvContainer();

    AsnSequence header = buildHeader();

    container.putSequence(E.a(22887), header);

    // If there are no key/value pairs, this will be skipped.
    AsnSequence values = new DefaultAsnSequence();

    Object object;

    // Values whose type writeField rejects are silently skipped.
    for (String key : (Set<String>) headers.keySet())
    {
      object = headers.get(key);
      writeField(values, key, object);
    }

    // The values sequence is added only when at least one field was written.
    if (values.size() > 0)
    {
      container.putSequence(E.a(22888), values);
    }


    
    // Refreshed before the keys are written, so every key entry in this call shares one timestamp.
    timestamp = System.currentTimeMillis();

    // An empty sequence is written when no keys are pending.
    if (pending.size() > 0)
    {
      AsnSequence final_ = new DefaultAsnSequence();

      // Removing from the front empties pending, so a second call writes an empty key sequence.
      while (pending.size() > 0)
      {
        SessionKey string = (SessionKey)pending.remove(0);
        TlvContainer tmp = new TlvContainer();
        tmp.putText(E.a(22890), sink.getSessionId());
        tmp.putText(E.a(22891), string.getCount());
        tmp.putText(E.a(22892), string.getLabel());
        tmp.putText(E.a(22893), Long.valueOf(timestamp).toString());
        tmp.putText(E.a(22894), string.getKey());
        final_.addDictionary(tmp);
      }
      container.putSequence(E.a(22889), final_);
    }
    else
    {
      // The key sequence is always present, even when empty.
      container.putSequence(E.a(22889), new DefaultAsnSequence());
    }

    return container.toEncodedBytes();
  }
  

  /**
   * Builds the same three parts as toBytes but returns the dictionary unencoded; it also drains
   * pending, so calling it and toBytes splits the keys between them.
   */
  public AsnDictionary toValueMap()
  {
    AsnDictionary retVal = new TlvContainer();

    AsnSequence head = buildHeader();

    retVal.putSequence(E.a(22895), head);

    AsnSequence map = new DefaultAsnSequence();

    Object object;

    for (String key2 : (Set<String>) headers.keySet())
    {
      object = headers.get(key2);
      writeField(map, key2, object);
    }
    
    if (map.size() > 0)
    {
      retVal.putSequence(E.a(22896), map);
    }

    timestamp = System.currentTimeMillis();

    AsnSequence tail = new DefaultAsnSequence();
    
    if (pending.size() > 0)
    {
      while (pending.size() > 0)
      {
        SessionKey string = (SessionKey)pending.remove(0);
        TlvContainer tmp = new TlvContainer();
        tmp.putText(E.a(22897), sink.getSessionId());
        tmp.putText(E.a(22898), string.getCount());
        tmp.putText(E.a(22899), string.getLabel());
        tmp.putText(E.a(22900), Long.valueOf(timestamp).toString());
        tmp.putText(E.a(22901), string.getKey());
        tail.addDictionary(tmp);
      }
    }

    // Written even when no keys were pending.
    retVal.putSequence(E.a(22902), tail);

    return retVal;
  }
  
  /**
   * Each call takes a fresh id from the source per name; a repeated name yields two pending keys,
   * while keyMap keeps only the last one.
   */
  public void flushKeys()
  {
    while (keys.size() > 0)
    {
      String label = (String)keys.remove(0);
      SessionKey sk = new SessionKey(source.getIdentifier(), source.nextId(), label);
      pending.add(sk);
      keyMap.put(label, sk.getKey());
    }
  }

  @Override
  public SettingsBuilder getGroup(String string)
  {
    // Starts a writer for a child record whose parent is this record, so its header will carry
    // this record's index.
    return RecordWriter.ofRecord(this, string, null);
  }
}
