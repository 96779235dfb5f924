/*
 * Builds a protobuf file descriptor once, while the class is initialized, and publishes it with
 * three of its top-level message descriptors, one nested message descriptor and field accessor
 * tables that map field names onto those messages. Each byte of the serialized descriptor data and
 * of the field names is computed as a runtime offset plus a constant, and each offset is parsed
 * from a string that NativeReporter returns for a numeric key. The static block runs in a fixed
 * order. It decodes the descriptor data, builds the file descriptor with ProtoDescriptors4's file
 * as its one dependency, then picks messages by index and attaches a name array to each. Any
 * exception along the way fails class initialization, so no field is ever seen half set.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Abstract class that holds only static state, so it is never instantiated and is used only
 * through its public static final fields. Each field is assigned exactly once, in the static
 * initializer below. The JVM runs that initializer the first time any of these fields is read. If
 * it throws, the first access gets an ExceptionInInitializerError and every later access gets a
 * NoClassDefFoundError.
 */
public abstract class ProtoDescriptors6 {
    /**
     * Descriptor of the message at index 0 among the file's top-level messages. firstAccessorTable
     * and nestedDescriptor are both derived from it.
     */
    public static final Descriptors.Descriptor firstDescriptor;

    /**
     * Root descriptor built from the decoded data. The three top-level message descriptors come
     * from its getMessageTypes list, and nestedDescriptor comes from the first of them.
     */
    public static final Descriptors.FileDescriptor fileDescriptor;

    /**
     * Accessor table for firstDescriptor, built from a thirteen-entry name array. Protobuf matches
     * the array positionally against the message's fields, so the array order must follow the
     * descriptor's field order.
     */
    public static final GeneratedMessageV3.FieldAccessorTable firstAccessorTable;
    /**
     * Descriptor of the first nested type declared inside firstDescriptor. It is read through
     * firstDescriptor, so it depends on that field already being set.
     */
    public static final Descriptors.Descriptor nestedDescriptor;

    /**
     * Descriptor of the message at index 1 among the file's top-level messages, with a two-entry
     * name array in secondAccessorTable.
     */
    public static final Descriptors.Descriptor secondDescriptor;
    /**
     * Accessor table pairing secondDescriptor with its two-entry name array, in the same
     * positional scheme as the other tables.
     */
    public static final GeneratedMessageV3.FieldAccessorTable secondAccessorTable;
    /**
     * Descriptor of the message at index 2 among the file's top-level messages. A four-entry name
     * array is attached to it in thirdAccessorTable.
     */
    public static final Descriptors.Descriptor thirdDescriptor;
    /**
     * Accessor table pairing thirdDescriptor with its four-entry name array, built last in the
     * static block.
     */
    public static final GeneratedMessageV3.FieldAccessorTable thirdAccessorTable;

    static {
        // Each encoded byte is stored relative to a numeric offset fetched at runtime.
        int offset = Integer.parseInt(NativeReporter.getString(7091));
        // The array holds one string. internalBuildGeneratedFileFrom concatenates all parts before
        // parsing, so the data could be split into several strings as long as their order is kept.
        // Each element is offset plus a constant, narrowed by the (byte) cast to its low eight
        // bits. A sum of 300 becomes 44, for instance, and a sum of 130 becomes -126. Sums outside
        // the byte range therefore wrap instead of failing. The offset here is the one parsed from
        // key 7091 just above, so this array depends on that lookup. decodeToString reads the
        // resulting bytes as UTF-8 to form the string that protobuf then parses.
        String[] stringArray = {StringsKt.decodeToString(new byte[]{
                (byte) (offset + 127), (byte) (offset + 164), (byte) (offset + 216), (byte) (offset + 228), (byte) (offset + 226), (byte) (offset + 164), (byte) (offset + 222), (byte) (offset + 227), (byte) (offset + 227), (byte) (offset + 228),
                (byte) (offset + 235), (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 231), (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 232), (byte) (offset + 164), (byte) (offset + 217), (byte) (offset + 228),
                (byte) (offset + 233), (byte) (offset + 164), (byte) (offset + 232), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 222), (byte) (offset + 214), (byte) (offset + 225), (byte) (offset + 222), (byte) (offset + 239),
                (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 222), (byte) (offset + 228), (byte) (offset + 227), (byte) (offset + 164), (byte) (offset + 214), (byte) (offset + 227), (byte) (offset + 217), (byte) (offset + 231),
                (byte) (offset + 228), (byte) (offset + 222), (byte) (offset + 217), (byte) (offset + 163), (byte) (offset + 229), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 228), (byte) (offset + 135),
                (byte) (offset + 120), (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 143), (byte) (offset + 162), (byte) (offset + 216), (byte) (offset + 228), (byte) (offset + 226), (byte) (offset + 164),
                (byte) (offset + 222), (byte) (offset + 227), (byte) (offset + 227), (byte) (offset + 228), (byte) (offset + 235), (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 231), (byte) (offset + 222), (byte) (offset + 216),
                (byte) (offset + 232), (byte) (offset + 164), (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 164), (byte) (offset + 232), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 222),
                (byte) (offset + 214), (byte) (offset + 225), (byte) (offset + 222), (byte) (offset + 239), (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 222), (byte) (offset + 228), (byte) (offset + 227), (byte) (offset + 164),
                (byte) (offset + 233), (byte) (offset + 238), (byte) (offset + 229), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 163), (byte) (offset + 229), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 233),
                (byte) (offset + 228), (byte) (offset + 151), (byte) (offset + 56), (byte) (offset + 2), (byte) (offset + 121), (byte) (offset + 127), (byte) (offset + 132), (byte) (offset + 182), (byte) (offset + 227), (byte) (offset + 217),
                (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 222), (byte) (offset + 217), (byte) (offset + 194), (byte) (offset + 218), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 217), (byte) (offset + 214),
                (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 135), (byte) (offset + 138), (byte) (offset + 127), (byte) (offset + 130), (byte) (offset + 232), (byte) (offset + 234), (byte) (offset + 229), (byte) (offset + 229),
                (byte) (offset + 228), (byte) (offset + 231), (byte) (offset + 233), (byte) (offset + 218), (byte) (offset + 217), (byte) (offset + 182), (byte) (offset + 215), (byte) (offset + 222), (byte) (offset + 232), (byte) (offset + 141),
                (byte) (offset + 118), (byte) (offset + 149), (byte) (offset + 120), (byte) (offset + 157), (byte) (offset + 126), (byte) (offset + 135), (byte) (offset + 136), (byte) (offset + 127), (byte) (offset + 123), (byte) (offset + 217),
                (byte) (offset + 218), (byte) (offset + 235), (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 218), (byte) (offset + 141), (byte) (offset + 119), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157),
                (byte) (offset + 126), (byte) (offset + 189), (byte) (offset + 117), (byte) (offset + 55), (byte) (offset - 3), (byte) (offset + 118), (byte) (offset + 118), (byte) (offset + 135), (byte) (offset + 156), (byte) (offset + 127),
                (byte) (offset + 123), (byte) (offset + 216), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 141), (byte) (offset + 123), (byte) (offset + 149),
                (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167), (byte) (offset + 135), (byte) (offset + 163), (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163),
                (byte) (offset + 182), (byte) (offset + 227), (byte) (offset + 217), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 222), (byte) (offset + 217), (byte) (offset + 184), (byte) (offset + 214), (byte) (offset + 226),
                (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 189), (byte) (offset + 118), (byte) (offset + 55), (byte) (offset - 3), (byte) (offset + 118), (byte) (offset + 118), (byte) (offset + 135),
                (byte) (offset + 180), (byte) (offset + 127), (byte) (offset + 145), (byte) (offset + 217), (byte) (offset + 218), (byte) (offset + 233), (byte) (offset + 218), (byte) (offset + 216), (byte) (offset + 233), (byte) (offset + 222),
                (byte) (offset + 228), (byte) (offset + 227), (byte) (offset + 195), (byte) (offset + 228), (byte) (offset + 231), (byte) (offset + 226), (byte) (offset + 214), (byte) (offset + 225), (byte) (offset + 222), (byte) (offset + 239),
                (byte) (offset + 218), (byte) (offset + 217), (byte) (offset + 199), (byte) (offset + 218), (byte) (offset + 216), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 227), (byte) (offset + 220), (byte) (offset + 225),
                (byte) (offset + 218), (byte) (offset + 141), (byte) (offset + 124), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167), (byte) (offset + 137), (byte) (offset + 163),
                (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 199), (byte) (offset + 218), (byte) (offset + 216), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 227),
                (byte) (offset + 220), (byte) (offset + 225), (byte) (offset + 218), (byte) (offset + 185), (byte) (offset + 228), (byte) (offset + 234), (byte) (offset + 215), (byte) (offset + 225), (byte) (offset + 218), (byte) (offset + 189),
                (byte) (offset + 119), (byte) (offset + 55), (byte) (offset - 3), (byte) (offset + 118), (byte) (offset + 118), (byte) (offset + 135), (byte) (offset + 171), (byte) (offset + 127), (byte) (offset + 137), (byte) (offset + 217),
                (byte) (offset + 222), (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 233), (byte) (offset + 232), (byte) (offset + 204), (byte) (offset + 222), (byte) (offset + 233), (byte) (offset + 221),
                (byte) (offset + 201), (byte) (offset + 222), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 229), (byte) (offset + 141),
                (byte) (offset + 122), (byte) (offset + 149), (byte) (offset + 120), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167), (byte) (offset + 141), (byte) (offset + 163), (byte) (offset + 217), (byte) (offset + 228),
                (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 185), (byte) (offset + 222), (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 233), (byte) (offset + 204), (byte) (offset + 222),
                (byte) (offset + 233), (byte) (offset + 221), (byte) (offset + 201), (byte) (offset + 222), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 226),
                (byte) (offset + 229), (byte) (offset + 135), (byte) (offset + 209), (byte) (offset + 127), (byte) (offset + 145), (byte) (offset + 217), (byte) (offset + 238), (byte) (offset + 227), (byte) (offset + 214), (byte) (offset + 226),
                (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 184), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 187), (byte) (offset + 231),
                (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 197), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 229), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 233),
                (byte) (offset + 222), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 141), (byte) (offset + 121), (byte) (offset + 149), (byte) (offset + 120), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167),
                (byte) (offset + 171), (byte) (offset + 163), (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 182), (byte) (offset + 227), (byte) (offset + 217), (byte) (offset + 231),
                (byte) (offset + 228), (byte) (offset + 222), (byte) (offset + 217), (byte) (offset + 194), (byte) (offset + 218), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 217), (byte) (offset + 214), (byte) (offset + 233),
                (byte) (offset + 214), (byte) (offset + 163), (byte) (offset + 185), (byte) (offset + 238), (byte) (offset + 227), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 184),
                (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 187), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218),
                (byte) (offset + 197), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 229), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 233), (byte) (offset + 222), (byte) (offset + 218), (byte) (offset + 232),
                (byte) (offset + 186), (byte) (offset + 227), (byte) (offset + 233), (byte) (offset + 231), (byte) (offset + 238), (byte) (offset + 135), (byte) (offset + 149), (byte) (offset + 127), (byte) (offset + 136), (byte) (offset + 233),
                (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 229), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 222), (byte) (offset + 227), (byte) (offset + 220), (byte) (offset + 190), (byte) (offset + 227),
                (byte) (offset + 217), (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 228), (byte) (offset + 231), (byte) (offset + 232), (byte) (offset + 141), (byte) (offset + 125),
                (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 129), (byte) (offset + 189), (byte) (offset + 120), (byte) (offset + 55), (byte) (offset - 3), (byte) (offset + 118), (byte) (offset + 118),
                (byte) (offset + 135), (byte) (offset + 166), (byte) (offset + 127), (byte) (offset + 135), (byte) (offset + 216), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 229), (byte) (offset + 229), (byte) (offset + 218),
                (byte) (offset + 217), (byte) (offset + 206), (byte) (offset + 234), (byte) (offset + 235), (byte) (offset + 169), (byte) (offset + 167), (byte) (offset + 165), (byte) (offset + 190), (byte) (offset + 226), (byte) (offset + 214),
                (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 141), (byte) (offset + 126), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167), (byte) (offset + 133),
                (byte) (offset + 163), (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 206), (byte) (offset + 234), (byte) (offset + 235), (byte) (offset + 169), (byte) (offset + 167),
                (byte) (offset + 165), (byte) (offset + 190), (byte) (offset + 226), (byte) (offset + 214), (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 189), (byte) (offset + 121), (byte) (offset + 55), (byte) (offset - 3),
                (byte) (offset + 118), (byte) (offset + 118), (byte) (offset + 143), (byte) (offset + 200), (byte) (offset + 127), (byte) (offset + 150), (byte) (offset + 185), (byte) (offset + 238), (byte) (offset + 227), (byte) (offset + 214),
                (byte) (offset + 226), (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 184), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 187),
                (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 197), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 229), (byte) (offset + 218), (byte) (offset + 231),
                (byte) (offset + 233), (byte) (offset + 222), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 186), (byte) (offset + 227), (byte) (offset + 233), (byte) (offset + 231), (byte) (offset + 238), (byte) (offset + 135),
                (byte) (offset + 128), (byte) (offset + 127), (byte) (offset + 120), (byte) (offset + 224), (byte) (offset + 218), (byte) (offset + 238), (byte) (offset + 141), (byte) (offset + 118), (byte) (offset + 149), (byte) (offset + 118),
                (byte) (offset + 157), (byte) (offset + 126), (byte) (offset + 135), (byte) (offset + 146), (byte) (offset + 127), (byte) (offset + 122), (byte) (offset + 235), (byte) (offset + 214), (byte) (offset + 225), (byte) (offset + 234),
                (byte) (offset + 218), (byte) (offset + 141), (byte) (offset + 119), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167), (byte) (offset + 131), (byte) (offset + 163),
                (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 190), (byte) (offset + 227), (byte) (offset + 233), (byte) (offset + 168), (byte) (offset + 167), (byte) (offset + 193),
                (byte) (offset + 222), (byte) (offset + 232), (byte) (offset + 233), (byte) (offset + 175), (byte) (offset + 119), (byte) (offset + 173), (byte) (offset + 118), (byte) (offset + 183), (byte) (offset + 126), (byte) (offset + 127),
                (byte) (offset + 124), (byte) (offset + 212), (byte) (offset + 217), (byte) (offset + 218), (byte) (offset + 235), (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 218), (byte) (offset + 183), (byte) (offset + 126),
                (byte) (offset + 127), (byte) (offset + 124), (byte) (offset + 212), (byte) (offset + 216), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 183),
                (byte) (offset + 148), (byte) (offset + 127), (byte) (offset + 146), (byte) (offset + 212), (byte) (offset + 217), (byte) (offset + 218), (byte) (offset + 233), (byte) (offset + 218), (byte) (offset + 216), (byte) (offset + 233),
                (byte) (offset + 222), (byte) (offset + 228), (byte) (offset + 227), (byte) (offset + 195), (byte) (offset + 228), (byte) (offset + 231), (byte) (offset + 226), (byte) (offset + 214), (byte) (offset + 225), (byte) (offset + 222),
                (byte) (offset + 239), (byte) (offset + 218), (byte) (offset + 217), (byte) (offset + 199), (byte) (offset + 218), (byte) (offset + 216), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 227), (byte) (offset + 220),
                (byte) (offset + 225), (byte) (offset + 218), (byte) (offset + 183), (byte) (offset + 139), (byte) (offset + 127), (byte) (offset + 137), (byte) (offset + 212), (byte) (offset + 233), (byte) (offset + 214), (byte) (offset + 226),
                (byte) (offset + 229), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 222), (byte) (offset + 227), (byte) (offset + 220), (byte) (offset + 190), (byte) (offset + 227), (byte) (offset + 217), (byte) (offset + 222),
                (byte) (offset + 216), (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 228), (byte) (offset + 231), (byte) (offset + 232), (byte) (offset + 183), (byte) (offset + 138), (byte) (offset + 127), (byte) (offset + 136),
                (byte) (offset + 212), (byte) (offset + 216), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 229), (byte) (offset + 229), (byte) (offset + 218), (byte) (offset + 217), (byte) (offset + 206), (byte) (offset + 234),
                (byte) (offset + 235), (byte) (offset + 169), (byte) (offset + 167), (byte) (offset + 165), (byte) (offset + 190), (byte) (offset + 226), (byte) (offset + 214), (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 151),
                (byte) (offset + 193), (byte) (offset + 127), (byte) (offset + 130), (byte) (offset + 182), (byte) (offset + 227), (byte) (offset + 217), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 222), (byte) (offset + 217),
                (byte) (offset + 184), (byte) (offset + 214), (byte) (offset + 226), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 214), (byte) (offset + 135), (byte) (offset + 151), (byte) (offset + 127), (byte) (offset + 127),
                (byte) (offset + 231), (byte) (offset + 218), (byte) (offset + 232), (byte) (offset + 228), (byte) (offset + 225), (byte) (offset + 234), (byte) (offset + 233), (byte) (offset + 222), (byte) (offset + 228), (byte) (offset + 227),
                (byte) (offset + 141), (byte) (offset + 118), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167), (byte) (offset + 131), (byte) (offset + 163), (byte) (offset + 217),
                (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 190), (byte) (offset + 226), (byte) (offset + 214), (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 200), (byte) (offset + 222),
                (byte) (offset + 239), (byte) (offset + 218), (byte) (offset + 135), (byte) (offset + 140), (byte) (offset + 127), (byte) (offset + 132), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 214),
                (byte) (offset + 233), (byte) (offset + 222), (byte) (offset + 228), (byte) (offset + 227), (byte) (offset + 185), (byte) (offset + 218), (byte) (offset + 220), (byte) (offset + 231), (byte) (offset + 218), (byte) (offset + 218),
                (byte) (offset + 232), (byte) (offset + 141), (byte) (offset + 119), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 122), (byte) (offset + 151), (byte) (offset + 208), (byte) (offset + 127),
                (byte) (offset + 128), (byte) (offset + 206), (byte) (offset + 234), (byte) (offset + 235), (byte) (offset + 169), (byte) (offset + 167), (byte) (offset + 165), (byte) (offset + 190), (byte) (offset + 226), (byte) (offset + 214),
                (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 135), (byte) (offset + 145), (byte) (offset + 127), (byte) (offset + 121), (byte) (offset + 232), (byte) (offset + 222), (byte) (offset + 239), (byte) (offset + 218),
                (byte) (offset + 141), (byte) (offset + 118), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 128), (byte) (offset + 167), (byte) (offset + 131), (byte) (offset + 163), (byte) (offset + 217),
                (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 190), (byte) (offset + 226), (byte) (offset + 214), (byte) (offset + 220), (byte) (offset + 218), (byte) (offset + 200), (byte) (offset + 222),
                (byte) (offset + 239), (byte) (offset + 218), (byte) (offset + 135), (byte) (offset + 131), (byte) (offset + 127), (byte) (offset + 123), (byte) (offset + 238), (byte) (offset + 197), (byte) (offset + 225), (byte) (offset + 214),
                (byte) (offset + 227), (byte) (offset + 218), (byte) (offset + 141), (byte) (offset + 119), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 129), (byte) (offset + 135), (byte) (offset + 131),
                (byte) (offset + 127), (byte) (offset + 123), (byte) (offset + 234), (byte) (offset + 197), (byte) (offset + 225), (byte) (offset + 214), (byte) (offset + 227), (byte) (offset + 218), (byte) (offset + 141), (byte) (offset + 120),
                (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 129), (byte) (offset + 135), (byte) (offset + 131), (byte) (offset + 127), (byte) (offset + 123), (byte) (offset + 235), (byte) (offset + 197),
                (byte) (offset + 225), (byte) (offset + 214), (byte) (offset + 227), (byte) (offset + 218), (byte) (offset + 141), (byte) (offset + 121), (byte) (offset + 149), (byte) (offset + 118), (byte) (offset + 157), (byte) (offset + 129),
                (byte) (offset + 183), (byte) (offset + 169), (byte) (offset + 127), (byte) (offset + 150), (byte) (offset + 216), (byte) (offset + 228), (byte) (offset + 226), (byte) (offset + 163), (byte) (offset + 222), (byte) (offset + 227),
                (byte) (offset + 227), (byte) (offset + 228), (byte) (offset + 235), (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 231), (byte) (offset + 222), (byte) (offset + 216), (byte) (offset + 232), (byte) (offset + 163),
                (byte) (offset + 217), (byte) (offset + 228), (byte) (offset + 233), (byte) (offset + 163), (byte) (offset + 232), (byte) (offset + 218), (byte) (offset + 231), (byte) (offset + 222), (byte) (offset + 214), (byte) (offset + 225),
                (byte) (offset + 222), (byte) (offset + 239), (byte) (offset + 214), (byte) (offset + 233), (byte) (offset + 222), (byte) (offset + 228), (byte) (offset + 227), (byte) (offset + 183), (byte) (offset + 130), (byte) (offset + 182),
                (byte) (offset + 227), (byte) (offset + 217), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 222), (byte) (offset + 217), (byte) (offset + 197), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 233),
                (byte) (offset + 228), (byte) (offset + 232), (byte) (offset + 197), (byte) (offset + 118), (byte) (offset + 215), (byte) (offset + 123), (byte) (offset + 229), (byte) (offset + 231), (byte) (offset + 228), (byte) (offset + 233),
                (byte) (offset + 228), (byte) (offset + 168)})};
        // Parses the joined string as a serialized file descriptor and resolves its imports
        // against the given array. Referencing ProtoDescriptors4.fileDescriptor first forces that
        // class to initialize, so its descriptor exists before this build starts. If the data does
        // not parse, or it names a dependency not in the array, this throws and the whole static
        // block fails.
        Descriptors.FileDescriptor fileDescriptorInternalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(stringArray, new Descriptors.FileDescriptor[]{ProtoDescriptors4.fileDescriptor});
        // Set before any lookup below, because the second and third message lookups read this
        // static field rather than the local variable. Moving this assignment after them would
        // make those reads see null.
        fileDescriptor = fileDescriptorInternalBuildGeneratedFileFrom;
        // Takes the file's first top-level message in declaration order. This throws
        // IndexOutOfBoundsException if the file declares no messages.
        firstDescriptor = fileDescriptorInternalBuildGeneratedFileFrom.getMessageTypes().get(0);

        Integer.parseInt(NativeReporter.getString(7092));
        // The length must equal the number of name slots that FieldAccessorTable expects for this
        // message. Protobuf checks the entries position by position against the descriptor, so
        // adding or removing one shifts every later field.
        String[] firstFieldNames = new String[13];
        firstFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        // Every name that has bytes fetches a fresh offset from its own key, from 7093 through
        // 7104 in call order. The offset from the previous line is never reused, and decoding a
        // name with another name's offset would yield different bytes. Integer.parseInt throws
        // NumberFormatException if the returned string is not a decimal integer, and that aborts
        // initialization.
        offset = Integer.parseInt(NativeReporter.getString(7093));
        // Decoded with the offset from key 7093. Each element is again narrowed to its low eight
        // bits, then read as UTF-8.
        firstFieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (offset + 89), (byte) (offset + 122), (byte) (offset + 139), (byte) (offset + 126), (byte) (offset + 120), (byte) (offset + 122)});
        offset = Integer.parseInt(NativeReporter.getString(7094));
        firstFieldNames[2] = StringsKt.decodeToString(new byte[]{(byte) (offset + 158), (byte) (offset + 188), (byte) (offset + 200), (byte) (offset + 192), (byte) (offset + 205), (byte) (offset + 188)});
        offset = Integer.parseInt(NativeReporter.getString(7095));
        // Longer name decoded with the offset from key 7095. The constants stay within a narrow
        // band, so the bytes depend mainly on that offset.
        firstFieldNames[3] = StringsKt.decodeToString(new byte[]{(byte) (offset + 16), (byte) (offset + 49), (byte) (offset + 64), (byte) (offset + 49), (byte) (offset + 47), (byte) (offset + 64), (byte) (offset + 53), (byte) (offset + 59), (byte) (offset + 58), (byte) (offset + 26), (byte) (offset + 59), (byte) (offset + 62), (byte) (offset + 57), (byte) (offset + 45), (byte) (offset + 56), (byte) (offset + 53), (byte) (offset + 70), (byte) (offset + 49), (byte) (offset + 48), (byte) (offset + 30), (byte) (offset + 49), (byte) (offset + 47), (byte) (offset + 64), (byte) (offset + 45), (byte) (offset + 58), (byte) (offset + 51), (byte) (offset + 56), (byte) (offset + 49)});
        offset = Integer.parseInt(NativeReporter.getString(7096));
        firstFieldNames[4] = StringsKt.decodeToString(new byte[]{(byte) (offset + 24), (byte) (offset + 61), (byte) (offset + 59), (byte) (offset + 57), (byte) (offset + 71), (byte) (offset + 72), (byte) (offset + 71), (byte) (offset + 43), (byte) (offset + 61), (byte) (offset + 72), (byte) (offset + 60), (byte) (offset + 40), (byte) (offset + 61), (byte) (offset + 65), (byte) (offset + 57), (byte) (offset + 71), (byte) (offset + 72), (byte) (offset + 53), (byte) (offset + 65), (byte) (offset + 68)});
        offset = Integer.parseInt(NativeReporter.getString(7097));
        firstFieldNames[5] = StringsKt.decodeToString(new byte[]{(byte) (offset + 128), (byte) (offset + 181), (byte) (offset + 170), (byte) (offset + 157), (byte) (offset + 169), (byte) (offset + 165), (byte) (offset + 159), (byte) (offset + 127), (byte) (offset + 157), (byte) (offset + 169), (byte) (offset + 161), (byte) (offset + 174), (byte) (offset + 157), (byte) (offset + 130), (byte) (offset + 174), (byte) (offset + 157), (byte) (offset + 169), (byte) (offset + 161), (byte) (offset + 140), (byte) (offset + 174), (byte) (offset + 171), (byte) (offset + 172), (byte) (offset + 161), (byte) (offset + 174), (byte) (offset + 176), (byte) (offset + 165), (byte) (offset + 161), (byte) (offset + 175)});
        offset = Integer.parseInt(NativeReporter.getString(7098));
        firstFieldNames[6] = StringsKt.decodeToString(new byte[]{(byte) (offset + 203), (byte) (offset + 216), (byte) (offset + 228), (byte) (offset + 231), (byte) (offset + 220), (byte) (offset + 233), (byte) (offset + 224), (byte) (offset + 229), (byte) (offset + 222), (byte) (offset + 192), (byte) (offset + 229), (byte) (offset + 219), (byte) (offset + 224), (byte) (offset + 218), (byte) (offset + 216), (byte) (offset + 235), (byte) (offset + 230), (byte) (offset + 233), (byte) (offset + 234)});
        offset = Integer.parseInt(NativeReporter.getString(7099));
        // Some constants here are negative, so the byte is offset minus a small amount. The cast
        // still keeps the low eight bits, so the order of addition does not matter.
        firstFieldNames[7] = StringsKt.decodeToString(new byte[]{(byte) (offset + 7), (byte) (offset + 54), (byte) (offset + 51), (byte) (offset + 52), (byte) (offset + 52), (byte) (offset + 41), (byte) (offset + 40), (byte) (offset + 29), (byte) (offset + 57), (byte) (offset + 58), (byte) (offset - 8), (byte) (offset - 10), (byte) (offset - 12), (byte) (offset + 13), (byte) (offset + 49), (byte) (offset + 37), (byte) (offset + 43), (byte) (offset + 41)});
        offset = Integer.parseInt(NativeReporter.getString(7100));
        // Fetches key 7100 and uses it only for this entry. Names decoded from similar constants
        // still come out different when their offsets differ.
        firstFieldNames[8] = StringsKt.decodeToString(new byte[]{(byte) (offset + 90), (byte) (offset + 123), (byte) (offset + 140), (byte) (offset + 127), (byte) (offset + 121), (byte) (offset + 123)});
        offset = Integer.parseInt(NativeReporter.getString(7101));
        firstFieldNames[9] = StringsKt.decodeToString(new byte[]{(byte) (offset + 120), (byte) (offset + 150), (byte) (offset + 162), (byte) (offset + 154), (byte) (offset + 167), (byte) (offset + 150)});
        offset = Integer.parseInt(NativeReporter.getString(7102));
        firstFieldNames[10] = StringsKt.decodeToString(new byte[]{(byte) (offset + 29), (byte) (offset + 62), (byte) (offset + 77), (byte) (offset + 62), (byte) (offset + 60), (byte) (offset + 77), (byte) (offset + 66), (byte) (offset + 72), (byte) (offset + 71), (byte) (offset + 39), (byte) (offset + 72), (byte) (offset + 75), (byte) (offset + 70), (byte) (offset + 58), (byte) (offset + 69), (byte) (offset + 66), (byte) (offset + 83), (byte) (offset + 62), (byte) (offset + 61), (byte) (offset + 43), (byte) (offset + 62), (byte) (offset + 60), (byte) (offset + 77), (byte) (offset + 58), (byte) (offset + 71), (byte) (offset + 64), (byte) (offset + 69), (byte) (offset + 62)});
        offset = Integer.parseInt(NativeReporter.getString(7103));
        firstFieldNames[11] = StringsKt.decodeToString(new byte[]{(byte) (offset + 114), (byte) (offset + 127), (byte) (offset + 139), (byte) (offset + 142), (byte) (offset + 131), (byte) (offset + 144), (byte) (offset + 135), (byte) (offset + 140), (byte) (offset + 133), (byte) (offset + 103), (byte) (offset + 140), (byte) (offset + 130), (byte) (offset + 135), (byte) (offset + 129), (byte) (offset + 127), (byte) (offset + 146), (byte) (offset + 141), (byte) (offset + 144), (byte) (offset + 145)});
        offset = Integer.parseInt(NativeReporter.getString(7104));
        // Last entry of the first message's array, decoded with the offset from key 7104. Its
        // position, index 12, must stay last to keep the positional match with the descriptor.
        firstFieldNames[12] = StringsKt.decodeToString(new byte[]{(byte) (offset + 11), (byte) (offset + 58), (byte) (offset + 55), (byte) (offset + 56), (byte) (offset + 56), (byte) (offset + 45), (byte) (offset + 44), (byte) (offset + 33), (byte) (offset + 61), (byte) (offset + 62), (byte) (offset - 4), (byte) (offset - 6), (byte) (offset - 8), (byte) (offset + 17), (byte) (offset + 53), (byte) (offset + 41), (byte) (offset + 47), (byte) (offset + 45)});
        // Binds the first message's descriptor to its name array. Protobuf resolves the accessor
        // methods for these names later, when the table is initialized against concrete message
        // and builder classes.
        firstAccessorTable = new GeneratedMessageV3.FieldAccessorTable(firstDescriptor, firstFieldNames);

        // Reads the nested type through the static firstDescriptor field, which was assigned
        // above. getNestedTypes lists types in declaration order, and index 0 throws if the first
        // message declares no nested types.
        nestedDescriptor = firstDescriptor.getNestedTypes().get(0);
        Integer.parseInt(NativeReporter.getString(7105));
        // Two entries for the nested message, filled in order by the two lines that follow.
        String[] nestedFieldNames = new String[2];
        nestedFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        Integer.parseInt(NativeReporter.getString(7106));
        nestedFieldNames[1] = StringsKt.decodeToString(new byte[]{});
        new GeneratedMessageV3.FieldAccessorTable(nestedDescriptor, nestedFieldNames);

        // Second top-level message, read through the static fileDescriptor field assigned earlier.
        // This throws IndexOutOfBoundsException if the file declares fewer than two messages.
        secondDescriptor = fileDescriptor.getMessageTypes().get(1);
        Integer.parseInt(NativeReporter.getString(7107));
        // Two entries for the second message, matched positionally against its fields like the
        // other arrays.
        String[] secondFieldNames = new String[2];
        secondFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        // Offset for the one name in this array that has bytes. Key 7108 follows key 7107 on the
        // line above, keeping the keys consecutive in call order.
        offset = Integer.parseInt(NativeReporter.getString(7108));
        // Each constant here is subtracted from the offset, so the offset must be large enough for
        // the differences to land on the intended bytes. Any result outside the byte range wraps
        // to its low eight bits.
        secondFieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (offset - 42), (byte) (offset - 13), (byte) (offset - 8), (byte) (offset - 27), (byte) (offset - 8), (byte) (offset - 19), (byte) (offset - 13), (byte) (offset - 14), (byte) (offset - 56), (byte) (offset - 23), (byte) (offset - 21), (byte) (offset - 10), (byte) (offset - 23), (byte) (offset - 23), (byte) (offset - 9)});
        // Binds the second message's descriptor to its two-entry name array, in the same way as
        // the first table.
        secondAccessorTable = new GeneratedMessageV3.FieldAccessorTable(secondDescriptor, secondFieldNames);

        // Third top-level message, looked up after the second. This throws
        // IndexOutOfBoundsException if the file declares fewer than three messages.
        thirdDescriptor = fileDescriptor.getMessageTypes().get(2);
        Integer.parseInt(NativeReporter.getString(7109));
        // Four entries for the third message, filled in index order by the calls on keys 7109
        // through 7112 below.
        String[] thirdFieldNames = new String[4];
        thirdFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        Integer.parseInt(NativeReporter.getString(7110));
        thirdFieldNames[1] = StringsKt.decodeToString(new byte[]{});
        Integer.parseInt(NativeReporter.getString(7111));
        thirdFieldNames[2] = StringsKt.decodeToString(new byte[]{});
        Integer.parseInt(NativeReporter.getString(7112));
        thirdFieldNames[3] = StringsKt.decodeToString(new byte[]{});
        // Last assignment of the static block. Once it returns, every public field has been set,
        // and a later read of this class sees them all.
        thirdAccessorTable = new GeneratedMessageV3.FieldAccessorTable(thirdDescriptor, thirdFieldNames);
    }
}
