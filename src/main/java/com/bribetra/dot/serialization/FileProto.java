/*
 * Builds, once per class load, the protobuf file descriptor that the serialization types rely on,
 * together with its first message type and a reflection accessor table for that message. All three
 * fields are static finals filled in by the one static block, so the first access to any of them
 * runs the block and sees fully built values. The descriptor is parsed from one serialized chunk
 * assembled from byte offsets against a looked-up base. It is linked against the descriptors read
 * from the static fields of ProtoDescriptors4 and ProtoDescriptors5, so those classes initialize
 * first. If a lookup yields text that Integer.parseInt rejects, or the chunk fails to parse, the
 * block throws and class initialization fails with ExceptionInInitializerError.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Holds only static state and is declared abstract so it is not instantiated directly; the static
 * block below is the sole writer of its fields.
 */
public abstract class FileProto {
    /**
     * Parsed file descriptor; its message types come from the serialized chunk, and names it
     * references are resolved against the two dependency descriptors passed at build time.
     */
    public final static Descriptors.FileDescriptor descriptor;
    /**
     * First message type declared in the descriptor, taken by index 0, so it depends on the
     * declaration order inside the serialized chunk.
     */
    public static final Descriptors.Descriptor messageDescriptor;
    /**
     * Reflection table for messageDescriptor; it is built unbound, and its accessors exist only
     * after ensureFieldAccessorsInitialized is called with a message class and a builder class.
     */
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        // Serialized descriptor bytes are stored as offsets from a looked-up base value
        int base = Integer.parseInt(NativeReporter.get(36324));
        // internalBuildGeneratedFileFrom turns the string array into serialized descriptor bytes
        // and resolves the names they reference against the dependency array, so the order and
        // value of every entry below must stay as they are; changing one entry breaks parsing or
        // yields a different schema. Each (byte) cast keeps only the low eight bits of base plus
        // offset, so a sum outside the byte range wraps; for example, a sum of 300 becomes 44.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{StringsKt.decodeToString(new byte[]{
                (byte) (base - 40), (byte) (base - 6), (byte) (base + 49), (byte) (base + 61), (byte) (base + 59), (byte) (base - 3), (byte) (base + 55), (byte) (base + 60), (byte) (base + 60), (byte) (base + 61),
                (byte) (base + 68), (byte) (base + 47), (byte) (base + 66), (byte) (base + 64), (byte) (base + 55), (byte) (base + 49), (byte) (base + 65), (byte) (base - 3), (byte) (base + 50), (byte) (base + 61),
                (byte) (base + 66), (byte) (base - 3), (byte) (base + 65), (byte) (base + 51), (byte) (base + 64), (byte) (base + 55), (byte) (base + 47), (byte) (base + 58), (byte) (base + 55), (byte) (base + 72),
                (byte) (base + 47), (byte) (base + 66), (byte) (base + 55), (byte) (base + 61), (byte) (base + 60), (byte) (base - 3), (byte) (base + 52), (byte) (base + 47), (byte) (base + 49), (byte) (base + 51),
                (byte) (base - 4), (byte) (base + 62), (byte) (base + 64), (byte) (base + 61), (byte) (base + 66), (byte) (base + 61), (byte) (base - 32), (byte) (base - 47), (byte) (base + 50), (byte) (base + 61),
                (byte) (base + 66), (byte) (base - 24), (byte) (base - 5), (byte) (base + 49), (byte) (base + 61), (byte) (base + 59), (byte) (base - 3), (byte) (base + 55), (byte) (base + 60), (byte) (base + 60),
                (byte) (base + 61), (byte) (base + 68), (byte) (base + 47), (byte) (base + 66), (byte) (base + 64), (byte) (base + 55), (byte) (base + 49), (byte) (base + 65), (byte) (base - 3), (byte) (base + 50),
                (byte) (base + 61), (byte) (base + 66), (byte) (base - 3), (byte) (base + 65), (byte) (base + 51), (byte) (base + 64), (byte) (base + 55), (byte) (base + 47), (byte) (base + 58), (byte) (base + 55),
                (byte) (base + 72), (byte) (base + 47), (byte) (base + 66), (byte) (base + 55), (byte) (base + 61), (byte) (base + 60), (byte) (base - 3), (byte) (base + 66), (byte) (base + 71), (byte) (base + 62),
                (byte) (base + 51), (byte) (base + 65), (byte) (base - 4), (byte) (base + 62), (byte) (base + 64), (byte) (base + 61), (byte) (base + 66), (byte) (base + 61), (byte) (base - 24), (byte) (base - 2),
                (byte) (base + 49), (byte) (base + 61), (byte) (base + 59), (byte) (base - 3), (byte) (base + 55), (byte) (base + 60), (byte) (base + 60), (byte) (base + 61), (byte) (base + 68), (byte) (base + 47),
                (byte) (base + 66), (byte) (base + 64), (byte) (base + 55), (byte) (base + 49), (byte) (base + 65), (byte) (base - 3), (byte) (base + 50), (byte) (base + 61), (byte) (base + 66), (byte) (base - 3),
                (byte) (base + 65), (byte) (base + 51), (byte) (base + 64), (byte) (base + 55), (byte) (base + 47), (byte) (base + 58), (byte) (base + 55), (byte) (base + 72), (byte) (base + 47), (byte) (base + 66),
                (byte) (base + 55), (byte) (base + 61), (byte) (base + 60), (byte) (base - 3), (byte) (base + 59), (byte) (base + 51), (byte) (base + 66), (byte) (base + 47), (byte) (base + 50), (byte) (base + 47),
                (byte) (base + 66), (byte) (base + 47), (byte) (base - 4), (byte) (base + 62), (byte) (base + 64), (byte) (base + 61), (byte) (base + 66), (byte) (base + 61), (byte) (base - 16), (byte) (base + 65),
                (byte) (base - 40), (byte) (base - 39), (byte) (base + 20), (byte) (base + 47), (byte) (base + 49), (byte) (base + 51), (byte) (base + 17), (byte) (base + 61), (byte) (base + 60), (byte) (base + 66),
                (byte) (base + 51), (byte) (base + 60), (byte) (base + 66), (byte) (base - 32), (byte) (base - 25), (byte) (base - 40), (byte) (base - 45), (byte) (base + 55), (byte) (base + 59), (byte) (base + 47),
                (byte) (base + 53), (byte) (base + 51), (byte) (base - 26), (byte) (base - 49), (byte) (base - 18), (byte) (base - 49), (byte) (base - 10), (byte) (base - 39), (byte) base, (byte) (base - 40),
                (byte) (base - 4), (byte) (base + 50), (byte) (base + 61), (byte) (base + 66), (byte) (base - 4), (byte) (base + 23), (byte) (base + 59), (byte) (base + 47), (byte) (base + 53), (byte) (base + 51),
                (byte) (base - 32), (byte) (base - 20), (byte) (base - 40), (byte) (base - 45), (byte) (base + 68), (byte) (base + 55), (byte) (base + 50), (byte) (base + 51), (byte) (base + 61), (byte) (base - 26),
                (byte) (base - 47), (byte) (base - 18), (byte) (base - 49), (byte) (base - 10), (byte) (base - 39), (byte) base, (byte) (base - 40), (byte) (base - 4), (byte) (base + 50), (byte) (base + 61),
                (byte) (base + 66), (byte) (base - 4), (byte) (base + 36), (byte) (base + 55), (byte) (base + 50), (byte) (base + 51), (byte) (base + 61), (byte) (base + 22), (byte) (base - 50), (byte) (base - 112),
                (byte) (base - 170), (byte) (base - 49), (byte) (base - 49), (byte) (base - 32), (byte) (base - 19), (byte) (base - 40), (byte) (base - 42), (byte) (base + 59), (byte) (base + 51), (byte) (base + 66),
                (byte) (base + 47), (byte) (base + 50), (byte) (base + 47), (byte) (base + 66), (byte) (base + 47), (byte) (base - 26), (byte) (base - 48), (byte) (base - 18), (byte) (base - 49), (byte) (base - 10),
                (byte) (base - 39), (byte) base, (byte) (base - 37), (byte) (base - 4), (byte) (base + 50), (byte) (base + 61), (byte) (base + 66), (byte) (base - 4), (byte) (base + 27), (byte) (base + 51),
                (byte) (base + 66), (byte) (base + 47), (byte) (base + 50), (byte) (base + 47), (byte) (base + 66), (byte) (base + 47), (byte) (base + 16), (byte) (base - 42), (byte) (base - 40), (byte) (base - 44),
                (byte) (base + 45), (byte) (base + 68), (byte) (base + 55), (byte) (base + 50), (byte) (base + 51), (byte) (base + 61), (byte) (base + 16), (byte) (base - 1), (byte) (base - 40), (byte) (base - 17),
                (byte) (base + 49), (byte) (base + 61), (byte) (base + 59), (byte) (base - 4), (byte) (base + 55), (byte) (base + 60), (byte) (base + 60), (byte) (base + 61), (byte) (base + 68), (byte) (base + 47),
                (byte) (base + 66), (byte) (base + 64), (byte) (base + 55), (byte) (base + 49), (byte) (base + 65), (byte) (base - 4), (byte) (base + 50), (byte) (base + 61), (byte) (base + 66), (byte) (base - 4),
                (byte) (base + 65), (byte) (base + 51), (byte) (base + 64), (byte) (base + 55), (byte) (base + 47), (byte) (base + 58), (byte) (base + 55), (byte) (base + 72), (byte) (base + 47), (byte) (base + 66),
                (byte) (base + 55), (byte) (base + 61), (byte) (base + 60), (byte) (base + 16), (byte) (base - 40), (byte) (base + 20), (byte) (base + 47), (byte) (base + 49), (byte) (base + 51), (byte) (base + 30),
                (byte) (base + 64), (byte) (base + 61), (byte) (base + 66), (byte) (base + 61), (byte) (base + 65), (byte) (base + 30), (byte) (base - 49), (byte) (base + 48), (byte) (base - 44), (byte) (base + 62),
                (byte) (base + 64), (byte) (base + 61), (byte) (base + 66), (byte) (base + 61), (byte) (base + 1)})}, new Descriptors.FileDescriptor[]{ProtoDescriptors4.fileDescriptor, ProtoDescriptors5.fileDescriptor});
        // get(0) throws IndexOutOfBoundsException if the parsed file declares no message types.
        messageDescriptor = FileProto.descriptor.getMessageTypes().get(0);
        // Four entries, read by position when the accessor table later binds accessors to the
        // descriptor; their count and order have to match what that binding expects.
        String[] fieldNames = new String[4];
        Integer.parseInt(NativeReporter.get(36325));
        fieldNames[0] = StringsKt.decodeToString(new byte[]{});
        Integer.parseInt(NativeReporter.get(36326));
        fieldNames[1] = StringsKt.decodeToString(new byte[]{});
        // Only the third name is built from bytes; fieldBase is a separate looked-up base, applied
        // the same way base is applied above.
        int fieldBase = Integer.parseInt(NativeReporter.get(36327));
        fieldNames[2] = StringsKt.decodeToString(new byte[]{(byte) (fieldBase + 153), (byte) (fieldBase + 177), (byte) (fieldBase + 192), (byte) (fieldBase + 173), (byte) (fieldBase + 176), (byte) (fieldBase + 173), (byte) (fieldBase + 192), (byte) (fieldBase + 173)});
        Integer.parseInt(NativeReporter.get(36328));
        fieldNames[3] = StringsKt.decodeToString(new byte[]{});
        // The table keeps the descriptor and names now and builds its accessors lazily on the
        // first ensureFieldAccessorsInitialized call.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
    }
}
