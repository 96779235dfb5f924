/*
 * Builds, once at class load, the protobuf descriptor and reflection accessor table that the
 * packed-ints message and builder return. The serialized file descriptor is rebuilt from a table
 * of offsets plus a base integer read at runtime through NativeReporter. It is then parsed with no
 * dependencies, and its first message type is kept. The accessor table is built on that descriptor
 * from four field-name strings.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class PackedIntsDescriptors {
    /**
     * The first message type of the rebuilt file descriptor; used for reflection and hashing by
     * PackedIntsMessage.
     */
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        // Integer.parseInt throws NumberFormatException if this text is not a decimal integer,
        // which fails class initialization.
        final String baseText = NativeReporter.get(0xa407);
        final int n = Integer.parseInt(baseText);
        // Serialized file descriptor, stored as offsets from a base value looked up at runtime
        final int[] offsets = {
            123, 156, 212, 224, 222, 160, 218, 223, 223, 224, 231, 210, 229, 227, 218, 212,
            228, 160, 213, 224, 229, 160, 228, 214, 227, 218, 210, 221, 218, 235, 210, 229,
            218, 224, 223, 160, 213, 224, 229, 159, 225, 227, 224, 229, 224, 131, 116, 213,
            224, 229, 147, 187, 123, 120, 180, 224, 223, 229, 214, 223, 229, 131, 126, 123,
            118, 229, 224, 220, 214, 223, 137, 114, 145, 114, 153, 125, 131, 123, 123, 115,
            218, 231, 137, 115, 145, 114, 153, 125, 131, 134, 123, 126, 228, 212, 217, 214,
            222, 210, 199, 214, 227, 228, 218, 224, 223, 137, 116, 145, 114, 153, 118, 131,
            126, 123, 118, 211, 234, 229, 214, 228, 137, 117, 145, 114, 153, 125, 179, 161,
            123, 146, 212, 224, 222, 159, 218, 223, 223, 224, 231, 210, 229, 227, 218, 212,
            228, 159, 213, 224, 229, 159, 228, 214, 227, 218, 210, 221, 218, 235, 210, 229,
            218, 224, 223, 179, 122, 181, 224, 229, 193, 227, 224, 229, 224, 228, 193, 114,
            211, 119, 225, 227, 224, 229, 224, 164
        };
        // Each byte is base plus offset, cast to byte so that only the low eight bits are kept.
        final byte[] descriptorBytes = new byte[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            descriptorBytes[i] = (byte)(n + offsets[i]);
        }
        // The bytes are decoded as one string with no dependency files, and message type index 0
        // is selected.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { StringsKt.decodeToString(descriptorBytes) }, new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
        Integer.parseInt(NativeReporter.get(0xa408));
        final int m = Integer.parseInt(NativeReporter.get(0xa409));
        Integer.parseInt(NativeReporter.get(0xa40a));
        // Names for the accessor table; the second is two bytes derived from m, and the others are
        // empty.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[] {
            StringsKt.decodeToString(new byte[] {}),
            StringsKt.decodeToString(new byte[] { (byte)(m - 0x2d), (byte)m }),
            StringsKt.decodeToString(new byte[] {}),
            StringsKt.decodeToString(new byte[] {})
        });
    }
}
