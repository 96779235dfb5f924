package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.MapEntry;
import com.bribetra.dot.protobuf.WireFormat;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Default entry (string key, PackedIntsMessage value) used to build, size and serialize
 * RecordMessage's field 4 map.
 */
public abstract class MapEntryDefaults {
    public static final MapEntry<String, PackedIntsMessage> DEFAULT_ENTRY;

    static {
        Descriptors.Descriptor descriptor = ProtoDescriptors6.nestedDescriptor;
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        Integer.parseInt(NativeReporter.get(5323));
        DEFAULT_ENTRY = MapEntry.newDefaultInstance(descriptor, keyType, StringsKt.decodeToString(new byte[0]),
                WireFormat.FieldType.MESSAGE, PackedIntsMessage.DEFAULT_INSTANCE);
    }
}
