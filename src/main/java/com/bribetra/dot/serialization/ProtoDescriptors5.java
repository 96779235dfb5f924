/*
 * Builds, once at class initialization, the runtime descriptor for a protobuf file and the
 * reflective accessor table for its first message type. The serialized file description comes from
 * a byte table in which each entry is a fixed offset from a base integer read from NativeReporter.
 * That table is decoded as UTF-8 text and handed to the protobuf runtime together with the file
 * descriptors of ProtoDescriptors6 and ProtoDescriptors4, which it depends on. The six accessor
 * names are produced the same way, each from its own base. Everything is computed in the static
 * initializer, so a failure there leaves the class unusable for the rest of the run, and all three
 * public fields are fixed once it completes.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Holds only static members. Being abstract, it cannot be created with new.
 */
public abstract class ProtoDescriptors5 {
    /**
     * Assigned first in the static block, and messageDescriptor is read from it, so it must be
     * assigned before that line runs.
     */
    public static final Descriptors.FileDescriptor fileDescriptor;
    /**
     * The message type at index 0 of the file, which is the type fieldAccessorTable is built for.
     */
    public static final Descriptors.Descriptor messageDescriptor;
    /**
     * Public and final, so every user shares this one table, and it is created only by the static
     * block below.
     */
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    /**
     * Reads the static field, so any outside call first triggers class initialization and then
     * returns the descriptor built there.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        // The base is parsed as decimal text. If NativeReporter returns something that is not a
        // valid int, parseInt throws NumberFormatException and class initialization fails with
        // ExceptionInInitializerError, leaving every field here unusable.
        int base = Integer.parseInt(NativeReporter.getString(35281));
        // Each entry is base plus a fixed offset, narrowed by a byte cast that keeps only the low
        // 8 bits. Sums outside -128..127 therefore wrap around; for example, (byte) 200 is -56.
        // The resulting bytes depend entirely on the base, and changing any single offset changes
        // the serialized description.
        byte[] values = new byte[] {
                (byte) (base - 67), (byte) (base - 29), (byte) (base + 22), (byte) (base + 34),
                (byte) (base + 32), (byte) (base - 30), (byte) (base + 28), (byte) (base + 33),
                (byte) (base + 33), (byte) (base + 34), (byte) (base + 41), (byte) (base + 20),
                (byte) (base + 39), (byte) (base + 37), (byte) (base + 28), (byte) (base + 22),
                (byte) (base + 38), (byte) (base - 30), (byte) (base + 23), (byte) (base + 34),
                (byte) (base + 39), (byte) (base - 30), (byte) (base + 38), (byte) (base + 24),
                (byte) (base + 37), (byte) (base + 28), (byte) (base + 20), (byte) (base + 31),
                (byte) (base + 28), (byte) (base + 45), (byte) (base + 20), (byte) (base + 39),
                (byte) (base + 28), (byte) (base + 34), (byte) (base + 33), (byte) (base - 30),
                (byte) (base + 32), (byte) (base + 24), (byte) (base + 39), (byte) (base + 20),
                (byte) (base + 23), (byte) (base + 20), (byte) (base + 39), (byte) (base + 20),
                (byte) (base - 31), (byte) (base + 35), (byte) (base + 37), (byte) (base + 34),
                (byte) (base + 39), (byte) (base + 34), (byte) (base - 59), (byte) (base - 74),
                (byte) (base + 23), (byte) (base + 34), (byte) (base + 39), (byte) (base - 51),
                (byte) (base - 30), (byte) (base + 22), (byte) (base + 34), (byte) (base + 32),
                (byte) (base - 30), (byte) (base + 28), (byte) (base + 33), (byte) (base + 33),
                (byte) (base + 34), (byte) (base + 41), (byte) (base + 20), (byte) (base + 39),
                (byte) (base + 37), (byte) (base + 28), (byte) (base + 22), (byte) (base + 38),
                (byte) (base - 30), (byte) (base + 23), (byte) (base + 34), (byte) (base + 39),
                (byte) (base - 30), (byte) (base + 38), (byte) (base + 24), (byte) (base + 37),
                (byte) (base + 28), (byte) (base + 20), (byte) (base + 31), (byte) (base + 28),
                (byte) (base + 45), (byte) (base + 20), (byte) (base + 39), (byte) (base + 28),
                (byte) (base + 34), (byte) (base + 33), (byte) (base - 30), (byte) (base + 20),
                (byte) (base + 33), (byte) (base + 23), (byte) (base + 37), (byte) (base + 34),
                (byte) (base + 28), (byte) (base + 23), (byte) (base - 31), (byte) (base + 35),
                (byte) (base + 37), (byte) (base + 34), (byte) (base + 39), (byte) (base + 34),
                (byte) (base - 51), (byte) (base - 32), (byte) (base + 22), (byte) (base + 34),
                (byte) (base + 32), (byte) (base - 30), (byte) (base + 28), (byte) (base + 33),
                (byte) (base + 33), (byte) (base + 34), (byte) (base + 41), (byte) (base + 20),
                (byte) (base + 39), (byte) (base + 37), (byte) (base + 28), (byte) (base + 22),
                (byte) (base + 38), (byte) (base - 30), (byte) (base + 23), (byte) (base + 34),
                (byte) (base + 39), (byte) (base - 30), (byte) (base + 38), (byte) (base + 24),
                (byte) (base + 37), (byte) (base + 28), (byte) (base + 20), (byte) (base + 31),
                (byte) (base + 28), (byte) (base + 45), (byte) (base + 20), (byte) (base + 39),
                (byte) (base + 28), (byte) (base + 34), (byte) (base + 33), (byte) (base - 30),
                (byte) (base + 39), (byte) (base + 44), (byte) (base + 35), (byte) (base + 24),
                (byte) (base + 38), (byte) (base - 31), (byte) (base + 35), (byte) (base + 37),
                (byte) (base + 34), (byte) (base + 39), (byte) (base + 34), (byte) (base - 43),
                (byte) (base - 139), (byte) (base - 167), (byte) (base - 76), (byte) (base - 67),
                (byte) (base - 69), (byte) base, (byte) (base + 24), (byte) (base + 39),
                (byte) (base + 20), (byte) (base + 23), (byte) (base + 20), (byte) (base + 39),
                (byte) (base + 20), (byte) (base - 59), (byte) (base - 46), (byte) (base - 67),
                (byte) (base - 69), (byte) (base + 35), (byte) (base + 31), (byte) (base + 20),
                (byte) (base + 39), (byte) (base + 25), (byte) (base + 34), (byte) (base + 37),
                (byte) (base + 32), (byte) (base - 53), (byte) (base - 76), (byte) (base - 45),
                (byte) (base - 76), (byte) (base - 37), (byte) (base - 63), (byte) (base - 27),
                (byte) (base - 64), (byte) (base - 31), (byte) (base + 23), (byte) (base + 34),
                (byte) (base + 39), (byte) (base - 31), (byte) (base + 3), (byte) (base + 31),
                (byte) (base + 20), (byte) (base + 39), (byte) (base + 25), (byte) (base + 34),
                (byte) (base + 37), (byte) (base + 32), (byte) (base - 59), (byte) (base - 52),
                (byte) (base - 67), (byte) (base - 65), (byte) (base + 38), (byte) (base + 24),
                (byte) (base + 38), (byte) (base + 38), (byte) (base + 28), (byte) (base + 34),
                (byte) (base + 33), (byte) (base + 7), (byte) (base + 34), (byte) (base + 30),
                (byte) (base + 24), (byte) (base + 33), (byte) (base - 53), (byte) (base - 72),
                (byte) (base - 45), (byte) (base - 76), (byte) (base - 37), (byte) (base - 68),
                (byte) (base - 5), (byte) (base - 76), (byte) (base - 139), (byte) (base - 197),
                (byte) (base - 76), (byte) (base - 76), (byte) (base - 59), (byte) (base - 53),
                (byte) (base - 67), (byte) (base - 61), (byte) (base + 22), (byte) (base + 34),
                (byte) (base + 32), (byte) (base + 35), (byte) (base + 34), (byte) (base + 33),
                (byte) (base + 24), (byte) (base + 33), (byte) (base + 39), (byte) (base + 9),
                (byte) (base + 24), (byte) (base + 37), (byte) (base + 38), (byte) (base + 28),
                (byte) (base + 34), (byte) (base + 33), (byte) (base - 53), (byte) (base - 71),
                (byte) (base - 45), (byte) (base - 76), (byte) (base - 37), (byte) (base - 68),
                (byte) (base - 59), (byte) (base - 38), (byte) (base - 67), (byte) (base - 70),
                (byte) (base + 20), (byte) (base + 33), (byte) (base + 23), (byte) (base + 37),
                (byte) (base + 34), (byte) (base + 28), (byte) (base + 23), (byte) (base - 53),
                (byte) (base - 74), (byte) (base - 45), (byte) (base - 76), (byte) (base - 37),
                (byte) (base - 66), (byte) (base - 27), (byte) (base - 57), (byte) (base - 31),
                (byte) (base + 23), (byte) (base + 34), (byte) (base + 39), (byte) (base - 31),
                (byte) (base - 12), (byte) (base + 33), (byte) (base + 23), (byte) (base + 37),
                (byte) (base + 34), (byte) (base + 28), (byte) (base + 23), (byte) base,
                (byte) (base + 24), (byte) (base + 39), (byte) (base + 20), (byte) (base + 23),
                (byte) (base + 20), (byte) (base + 39), (byte) (base + 20), (byte) (base - 5),
                (byte) (base - 77), (byte) (base - 11), (byte) (base - 67), (byte) (base - 67),
                (byte) (base - 69), (byte) (base + 32), (byte) (base + 24), (byte) (base + 39),
                (byte) (base + 20), (byte) (base + 23), (byte) (base + 20), (byte) (base + 39),
                (byte) (base + 20), (byte) (base - 11), (byte) (base - 62), (byte) (base - 67),
                (byte) (base - 64), (byte) (base + 18), (byte) (base + 38), (byte) (base + 24),
                (byte) (base + 38), (byte) (base + 38), (byte) (base + 28), (byte) (base + 34),
                (byte) (base + 33), (byte) (base + 7), (byte) (base + 34), (byte) (base + 30),
                (byte) (base + 24), (byte) (base + 33), (byte) (base - 11), (byte) (base - 24),
                (byte) (base - 67), (byte) (base - 44), (byte) (base + 22), (byte) (base + 34),
                (byte) (base + 32), (byte) (base - 31), (byte) (base + 28), (byte) (base + 33),
                (byte) (base + 33), (byte) (base + 34), (byte) (base + 41), (byte) (base + 20),
                (byte) (base + 39), (byte) (base + 37), (byte) (base + 28), (byte) (base + 22),
                (byte) (base + 38), (byte) (base - 31), (byte) (base + 23), (byte) (base + 34),
                (byte) (base + 39), (byte) (base - 31), (byte) (base + 38), (byte) (base + 24),
                (byte) (base + 37), (byte) (base + 28), (byte) (base + 20), (byte) (base + 31),
                (byte) (base + 28), (byte) (base + 45), (byte) (base + 20), (byte) (base + 39),
                (byte) (base + 28), (byte) (base + 34), (byte) (base + 33), (byte) (base - 11),
                (byte) (base - 63), (byte) base, (byte) (base + 24), (byte) (base + 39),
                (byte) (base + 20), (byte) (base + 23), (byte) (base + 20), (byte) (base + 39),
                (byte) (base + 20), (byte) (base + 3), (byte) (base + 37), (byte) (base + 34),
                (byte) (base + 39), (byte) (base + 34), (byte) (base + 38), (byte) (base + 3),
                (byte) (base - 76), (byte) (base + 21), (byte) (base - 71), (byte) (base + 35),
                (byte) (base + 37), (byte) (base + 34), (byte) (base + 39), (byte) (base + 34),
                (byte) (base - 26)
        };
        // decodeToString reads the bytes as UTF-8. internalBuildGeneratedFileFrom then parses that
        // text as a serialized FileDescriptorProto and links it against the listed dependencies.
        // Their static initializers run first because their fields are read here. The call throws
        // if the description is malformed or cannot be resolved against those dependencies.
        fileDescriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                        new String[] {StringsKt.decodeToString(values)},
                        new Descriptors.FileDescriptor[] {
                                ProtoDescriptors6.fileDescriptor,
                                ProtoDescriptors4.fileDescriptor
                        });
        // Index 0 is the first top-level message in declaration order; nested messages do not
        // appear in this list.
        messageDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
        // Six slots, because the accessor table expects one name per field of messageDescriptor,
        // followed by one name per oneof, in declaration order. The count must match that
        // descriptor.
        String[] fieldNames = new String[6];
        // Each name has its own base read from a separate NativeReporter key, so the offsets in
        // one array are meaningful only together with that array's base.
        int nameBase = Integer.parseInt(NativeReporter.getString(35282));
        // Decoded as UTF-8 like the file description, and each byte array here yields exactly one
        // accessor name.
        fieldNames[0] = StringsKt.decodeToString(new byte[] {
                (byte) (nameBase + 134), (byte) (nameBase + 162), (byte) (nameBase + 151), (byte) (nameBase + 170),
                (byte) (nameBase + 156), (byte) (nameBase + 165), (byte) (nameBase + 168), (byte) (nameBase + 163)
        });
        // nameBase must be reassigned before each array, because the next offsets are relative to
        // this new base and not to the previous one.
        nameBase = Integer.parseInt(NativeReporter.getString(35283));
        fieldNames[1] = StringsKt.decodeToString(new byte[] {
                (byte) (nameBase + 43), (byte) (nameBase + 61), (byte) (nameBase + 75), (byte) (nameBase + 75),
                (byte) (nameBase + 65), (byte) (nameBase + 71), (byte) (nameBase + 70), (byte) (nameBase + 44),
                (byte) (nameBase + 71), (byte) (nameBase + 67), (byte) (nameBase + 61), (byte) (nameBase + 70)
        });
        // A parse failure for any of these later bases also aborts class initialization, so no
        // partial table is ever published.
        nameBase = Integer.parseInt(NativeReporter.getString(35284));
        fieldNames[2] = StringsKt.decodeToString(new byte[] {
                (byte) (nameBase - 29), (byte) (nameBase + 15), (byte) (nameBase + 13), (byte) (nameBase + 16),
                (byte) (nameBase + 15), (byte) (nameBase + 14), (byte) (nameBase + 5), (byte) (nameBase + 14),
                (byte) (nameBase + 20), (byte) (nameBase - 10), (byte) (nameBase + 5), (byte) (nameBase + 18),
                (byte) (nameBase + 19), (byte) (nameBase + 9), (byte) (nameBase + 15), (byte) (nameBase + 14)
        });
        // Names are stored by position, and that position is what ties each name to a field or
        // oneof of the descriptor. Reordering these blocks would attach accessors to the wrong
        // members.
        nameBase = Integer.parseInt(NativeReporter.getString(35285));
        fieldNames[3] = StringsKt.decodeToString(new byte[] {
                (byte) (nameBase - 48), (byte) (nameBase - 3), (byte) (nameBase - 13), (byte) (nameBase + 1),
                (byte) (nameBase - 2), (byte) (nameBase - 8), (byte) (nameBase - 13)
        });
        nameBase = Integer.parseInt(NativeReporter.getString(35286));
        fieldNames[4] = StringsKt.decodeToString(new byte[] {
                (byte) (nameBase + 99), (byte) (nameBase + 123), (byte) (nameBase + 138), (byte) (nameBase + 119),
                (byte) (nameBase + 122), (byte) (nameBase + 119), (byte) (nameBase + 138), (byte) (nameBase + 119)
        });
        // This is the last of the six names, so all slots are filled before the table is built.
        nameBase = Integer.parseInt(NativeReporter.getString(35287));
        fieldNames[5] = StringsKt.decodeToString(new byte[] {
                (byte) (nameBase + 192), (byte) (nameBase + 210), (byte) (nameBase + 224), (byte) (nameBase + 224),
                (byte) (nameBase + 214), (byte) (nameBase + 220), (byte) (nameBase + 219), (byte) (nameBase + 193),
                (byte) (nameBase + 220), (byte) (nameBase + 216), (byte) (nameBase + 210), (byte) (nameBase + 219)
        });
        // Built last so that it sees the final messageDescriptor and the complete name array.
        // Accessor methods are looked up only later, when ensureFieldAccessorsInitialized is
        // called with concrete message and builder classes.
        fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        messageDescriptor, fieldNames);
    }
}
