package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class ProtoDescriptors2 {
    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        int offset = Integer.parseInt(NativeReporter.getString(68034));
        String[] descriptorData = new String[1];
        // Serialized proto file descriptor.
        byte[] descriptorBytes = new byte[]{
                (byte) (offset + 19), (byte) (offset + 66), (byte) (offset + 108), (byte) (offset + 120),
                (byte) (offset + 118), (byte) (offset + 56), (byte) (offset + 114), (byte) (offset + 119),
                (byte) (offset + 119), (byte) (offset + 120), (byte) (offset + 127), (byte) (offset + 106),
                (byte) (offset + 125), (byte) (offset + 123), (byte) (offset + 114), (byte) (offset + 108),
                (byte) (offset + 124), (byte) (offset + 56), (byte) (offset + 109), (byte) (offset + 120),
                (byte) (offset + 125), (byte) (offset + 56), (byte) (offset + 124), (byte) (offset + 110),
                (byte) (offset + 123), (byte) (offset + 114), (byte) (offset + 106), (byte) (offset + 117),
                (byte) (offset + 114), (byte) (offset + 131), (byte) (offset + 106), (byte) (offset + 125),
                (byte) (offset + 114), (byte) (offset + 120), (byte) (offset + 119), (byte) (offset + 56),
                (byte) (offset + 118), (byte) (offset + 106), (byte) (offset + 112), (byte) (offset + 119),
                (byte) (offset + 114), (byte) (offset + 111), (byte) (offset + 110), (byte) (offset + 130),
                (byte) (offset + 110), (byte) (offset + 117), (byte) (offset + 114), (byte) (offset + 127),
                (byte) (offset + 110), (byte) (offset + 119), (byte) (offset + 110), (byte) (offset + 124),
                (byte) (offset + 124), (byte) (offset + 55), (byte) (offset + 121), (byte) (offset + 123),
                (byte) (offset + 120), (byte) (offset + 125), (byte) (offset + 120), (byte) (offset + 27),
                (byte) (offset + 12), (byte) (offset + 109), (byte) (offset + 120), (byte) (offset + 125),
                (byte) (offset + 35), (byte) (offset + 54), (byte) (offset + 108), (byte) (offset + 120),
                (byte) (offset + 118), (byte) (offset + 56), (byte) (offset + 114), (byte) (offset + 119),
                (byte) (offset + 119), (byte) (offset + 120), (byte) (offset + 127), (byte) (offset + 106),
                (byte) (offset + 125), (byte) (offset + 123), (byte) (offset + 114), (byte) (offset + 108),
                (byte) (offset + 124), (byte) (offset + 56), (byte) (offset + 109), (byte) (offset + 120),
                (byte) (offset + 125), (byte) (offset + 56), (byte) (offset + 124), (byte) (offset + 110),
                (byte) (offset + 123), (byte) (offset + 114), (byte) (offset + 106), (byte) (offset + 117),
                (byte) (offset + 114), (byte) (offset + 131), (byte) (offset + 106), (byte) (offset + 125),
                (byte) (offset + 114), (byte) (offset + 120), (byte) (offset + 119), (byte) (offset + 56),
                (byte) (offset + 125), (byte) (offset + 130), (byte) (offset + 121), (byte) (offset + 110),
                (byte) (offset + 124), (byte) (offset + 55), (byte) (offset + 121), (byte) (offset + 123),
                (byte) (offset + 120), (byte) (offset + 125), (byte) (offset + 120), (byte) (offset + 35),
                (byte) (offset + 57), (byte) (offset + 108), (byte) (offset + 120), (byte) (offset + 118),
                (byte) (offset + 56), (byte) (offset + 114), (byte) (offset + 119), (byte) (offset + 119),
                (byte) (offset + 120), (byte) (offset + 127), (byte) (offset + 106), (byte) (offset + 125),
                (byte) (offset + 123), (byte) (offset + 114), (byte) (offset + 108), (byte) (offset + 124),
                (byte) (offset + 56), (byte) (offset + 109), (byte) (offset + 120), (byte) (offset + 125),
                (byte) (offset + 56), (byte) (offset + 124), (byte) (offset + 110), (byte) (offset + 123),
                (byte) (offset + 114), (byte) (offset + 106), (byte) (offset + 117), (byte) (offset + 114),
                (byte) (offset + 131), (byte) (offset + 106), (byte) (offset + 125), (byte) (offset + 114),
                (byte) (offset + 120), (byte) (offset + 119), (byte) (offset + 56), (byte) (offset + 118),
                (byte) (offset + 110), (byte) (offset + 125), (byte) (offset + 106), (byte) (offset + 109),
                (byte) (offset + 106), (byte) (offset + 125), (byte) (offset + 106), (byte) (offset + 55),
                (byte) (offset + 121), (byte) (offset + 123), (byte) (offset + 120), (byte) (offset + 125),
                (byte) (offset + 120), (byte) (offset + 43), (byte) (offset - 53), (byte) (offset - 118),
                (byte) (offset + 10), (byte) (offset + 19), (byte) (offset + 33), (byte) (offset + 86),
                (byte) (offset + 106), (byte) (offset + 112), (byte) (offset + 119), (byte) (offset + 114),
                (byte) (offset + 111), (byte) (offset + 78), (byte) (offset + 130), (byte) (offset + 110),
                (byte) (offset + 85), (byte) (offset + 114), (byte) (offset + 127), (byte) (offset + 110),
                (byte) (offset + 119), (byte) (offset + 110), (byte) (offset + 124), (byte) (offset + 124),
                (byte) (offset + 76), (byte) (offset + 120), (byte) (offset + 119), (byte) (offset + 125),
                (byte) (offset + 110), (byte) (offset + 119), (byte) (offset + 125), (byte) (offset + 27),
                (byte) (offset + 35), (byte) (offset + 19), (byte) (offset + 15), (byte) (offset + 114),
                (byte) (offset + 118), (byte) (offset + 106), (byte) (offset + 112), (byte) (offset + 110),
                (byte) (offset + 124), (byte) (offset + 33), (byte) (offset + 10), (byte) (offset + 41),
                (byte) (offset + 12), (byte) (offset + 49), (byte) (offset + 20), (byte) (offset + 59),
                (byte) (offset + 19), (byte) (offset + 55), (byte) (offset + 109), (byte) (offset + 120),
                (byte) (offset + 125), (byte) (offset + 55), (byte) (offset + 82), (byte) (offset + 118),
                (byte) (offset + 106), (byte) (offset + 112), (byte) (offset + 110), (byte) (offset + 27),
                (byte) (offset + 39), (byte) (offset + 19), (byte) (offset + 14), (byte) (offset + 127),
                (byte) (offset + 114), (byte) (offset + 109), (byte) (offset + 110), (byte) (offset + 120),
                (byte) (offset + 33), (byte) (offset + 12), (byte) (offset + 41), (byte) (offset + 10),
                (byte) (offset + 49), (byte) (offset + 20), (byte) (offset + 59), (byte) (offset + 19),
                (byte) (offset + 55), (byte) (offset + 109), (byte) (offset + 120), (byte) (offset + 125),
                (byte) (offset + 55), (byte) (offset + 95), (byte) (offset + 114), (byte) (offset + 109),
                (byte) (offset + 110), (byte) (offset + 120), (byte) (offset + 81), (byte) (offset + 9),
                (byte) (offset - 53), (byte) (offset - 111), (byte) (offset + 10), (byte) (offset + 10),
                (byte) (offset + 27), (byte) (offset + 40), (byte) (offset + 19), (byte) (offset + 17),
                (byte) (offset + 118), (byte) (offset + 110), (byte) (offset + 125), (byte) (offset + 106),
                (byte) (offset + 109), (byte) (offset + 106), (byte) (offset + 125), (byte) (offset + 106),
                (byte) (offset + 33), (byte) (offset + 11), (byte) (offset + 41), (byte) (offset + 10),
                (byte) (offset + 49), (byte) (offset + 20), (byte) (offset + 59), (byte) (offset + 22),
                (byte) (offset + 55), (byte) (offset + 109), (byte) (offset + 120), (byte) (offset + 125),
                (byte) (offset + 55), (byte) (offset + 86), (byte) (offset + 110), (byte) (offset + 125),
                (byte) (offset + 106), (byte) (offset + 109), (byte) (offset + 106), (byte) (offset + 125),
                (byte) (offset + 106), (byte) (offset + 75), (byte) (offset + 17), (byte) (offset + 19),
                (byte) (offset + 15), (byte) (offset + 104), (byte) (offset + 127), (byte) (offset + 114),
                (byte) (offset + 109), (byte) (offset + 110), (byte) (offset + 120), (byte) (offset + 75),
                (byte) (offset + 71), (byte) (offset + 19), (byte) (offset + 42), (byte) (offset + 108),
                (byte) (offset + 120), (byte) (offset + 118), (byte) (offset + 55), (byte) (offset + 114),
                (byte) (offset + 119), (byte) (offset + 119), (byte) (offset + 120), (byte) (offset + 127),
                (byte) (offset + 106), (byte) (offset + 125), (byte) (offset + 123), (byte) (offset + 114),
                (byte) (offset + 108), (byte) (offset + 124), (byte) (offset + 55), (byte) (offset + 109),
                (byte) (offset + 120), (byte) (offset + 125), (byte) (offset + 55), (byte) (offset + 124),
                (byte) (offset + 110), (byte) (offset + 123), (byte) (offset + 114), (byte) (offset + 106),
                (byte) (offset + 117), (byte) (offset + 114), (byte) (offset + 131), (byte) (offset + 106),
                (byte) (offset + 125), (byte) (offset + 114), (byte) (offset + 120), (byte) (offset + 119),
                (byte) (offset + 75), (byte) (offset + 32), (byte) (offset + 86), (byte) (offset + 106),
                (byte) (offset + 112), (byte) (offset + 119), (byte) (offset + 114), (byte) (offset + 111),
                (byte) (offset + 78), (byte) (offset + 130), (byte) (offset + 110), (byte) (offset + 85),
                (byte) (offset + 114), (byte) (offset + 127), (byte) (offset + 110), (byte) (offset + 119),
                (byte) (offset + 110), (byte) (offset + 124), (byte) (offset + 124), (byte) (offset + 89),
                (byte) (offset + 123), (byte) (offset + 120), (byte) (offset + 125), (byte) (offset + 120),
                (byte) (offset + 124), (byte) (offset + 89), (byte) (offset + 10), (byte) (offset + 107),
                (byte) (offset + 15), (byte) (offset + 121), (byte) (offset + 123), (byte) (offset + 120),
                (byte) (offset + 125), (byte) (offset + 120), (byte) (offset + 60)};
        descriptorData[0] = StringsKt.decodeToString(descriptorBytes);
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ProtoDescriptors4.fileDescriptor, ProtoDescriptors5.fileDescriptor});
        descriptor = fileDescriptor.getMessageTypes().get(0);
        Integer.parseInt(NativeReporter.getString(68035));
        String[] fieldNames = new String[4];
        fieldNames[0] = StringsKt.decodeToString(new byte[]{});
        Integer.parseInt(NativeReporter.getString(68036));
        fieldNames[1] = StringsKt.decodeToString(new byte[]{});
        int namesOffset = Integer.parseInt(NativeReporter.getString(68037));
        fieldNames[2] = StringsKt.decodeToString(new byte[]{(byte) (namesOffset + 190), (byte) (namesOffset + 214),
                (byte) (namesOffset + 229), (byte) (namesOffset + 210), (byte) (namesOffset + 213),
                (byte) (namesOffset + 210), (byte) (namesOffset + 229), (byte) (namesOffset + 210)});
        Integer.parseInt(NativeReporter.getString(68038));
        fieldNames[3] = StringsKt.decodeToString(new byte[]{});
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
    }
}
