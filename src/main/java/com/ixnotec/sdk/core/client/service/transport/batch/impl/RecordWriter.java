package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import java.util.Hashtable;

import com.ixnotec.codec.api.Settings2;
import com.ixnotec.codec.api.SettingsBuilder;
import com.ixnotec.codec.api.SettingsException;
import com.ixnotec.util.StringCodec;
import strings.E;

/**
 * Collects the key/value pairs of a record and hands them to the record
 * once the settings are requested.
 */
public final class RecordWriter implements SettingsBuilder
{
  // The record associated with this writer.
  private final BasicRecord record;
  // The hashtable for the key/value pairs.
  private final Hashtable values = new Hashtable();
  // Flag to set that the record has been set and can't be added to.
  private boolean sealed = false;
  // The estimated size of the record.
  private int size = 0;
  
  /**
   * Wraps the given record.
   */
  private RecordWriter(BasicRecord record)
  {
    this.record = record;
    record.getSink();
    RecognitionSession.finish(record);
  }

  
  /**
   * Create a record stand-alone.
   */
  static RecordWriter ofFields(String notused, String applicationId, String controlId, int sampleRate, 
      RecognitionSession session, String sealKey)
  {
    final NumberedSession source = new NumberedSession(notused, applicationId, controlId, sampleRate, session, sealKey);
    final RecordWriter writer = new RecordWriter(source);
    return writer;
  }
  
  /**
   * Create a record that has a parent.
   */
  static RecordWriter ofRecord(BasicRecord parent, String token, String sealKey)
  {
    if (token == null) 
      throw new IllegalArgumentException(E.a(22814));
    
    final ChildSession source = new ChildSession(parent, token, sealKey);
    final RecordWriter writer = new RecordWriter(source);

    return writer;
  }
  
  /**
   * Put a boolean value into the record.
   */
  @Override
  public SettingsBuilder putBoolean(String key, boolean value) throws SettingsException
  {
    // Once getSettings has handed the values over, every put fails with SettingsException; going
    // over the size limit fails with IllegalArgumentException instead.
    if (sealed) 
      throw new SettingsException(E.a(22821));
    
    // Rough count of each item to place into the record.
    int itemSize = StringCodec.encode(key).length;
    itemSize += StringCodec.encode(Boolean.valueOf(value).toString()).length;

    // The test counts only the new item's bytes against the running total; the 16 per entry is
    // added to the total afterwards.
    if (itemSize + size > BasicRecord.MAX_SIZE)
    {
      throw new IllegalArgumentException(E.a(22820));
    }

    size += itemSize + 16;

    // A repeated key replaces the stored value, but its bytes stay counted in size.
    values.put(key, new Boolean(value));

    return this;
  }

  /**
   * Put an int value into the record.
   */
  @Override
  public SettingsBuilder putInt(String key, int value) throws SettingsException
  {
    if (sealed) 
      throw new SettingsException(E.a(22817));
    
    // Rough count of each item to place into the record.
    int itemSize = StringCodec.encode(key).length;
    // An int counts as 4 bytes, so a key of 4 encoded bytes adds 8 to the test and 24 to size.
    itemSize += 4;

    if (itemSize + size > BasicRecord.MAX_SIZE)
    {
      throw new IllegalArgumentException(E.a(22816));
    }

    size += itemSize + 16;

    values.put(key, new Integer(value));

    return this;
  }
  /**
   * Put a String value into the record.
   */
  @Override
  public SettingsBuilder putString(String key, String value) throws SettingsException
  {
    if (sealed) 
      throw new SettingsException(E.a(22819));
    
    // Rough count of each item to place into the record.
    int itemSize = StringCodec.encode(key).length;
    itemSize += StringCodec.encode(value).length;

    if (itemSize + size > BasicRecord.MAX_SIZE)
    {
      throw new IllegalArgumentException(E.a(22818));
    }

    size += itemSize + 16;

    values.put(key, value);

    return this;
  }
  
  /**
   * Queues a group name on the record.
   */
  @Override
  public SettingsBuilder withGroup(String name)
  {
    // Names are queued on the record even after sealing; flushKeys later turns each into a session
    // key.
    if (name == null)
      throw new IllegalArgumentException(E.a(22815));
    
    record.addKey(name);

    return this;
  }
  
  
  /**
   * Hands the values to the record and returns it; returns null once sealed.
   */
  @Override
  public Settings2 getSettings()
  {
    if (!sealed)
    {
      // The record keeps this same table, not a copy; sealing stops further puts through this
      // writer.
      record.setHeaders(values);
      sealed = true;
      return record;
    }
    return null;
  }
  
  /**
   * Both label and description must be non-null for buildHeader to write either one.
   */
  public void setHeader(String label, String description)
  { 
    this.record.label = label;
    this.record.description = description;
  }

}
