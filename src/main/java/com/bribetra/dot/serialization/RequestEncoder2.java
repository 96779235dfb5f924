package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class RequestEncoder2 implements ByteArrayTransform {
    public final FieldCodec converter;

    public RequestEncoder2(FieldCodec converter) {
        // The decoded string is not used.
        int nameOffset = Integer.parseInt(NativeReporter.getString(68003));
        StringsKt.decodeToString(new byte[]{(byte) (nameOffset + 20), (byte) (nameOffset + 32), (byte) (nameOffset + 31),
                (byte) (nameOffset + 37), (byte) (nameOffset + 22), (byte) (nameOffset + 31), (byte) (nameOffset + 37),
                (byte) (nameOffset + 4), (byte) (nameOffset + 22), (byte) (nameOffset + 35), (byte) (nameOffset + 26),
                (byte) (nameOffset + 18), (byte) (nameOffset + 29), (byte) (nameOffset + 26), (byte) (nameOffset + 43),
                (byte) (nameOffset + 22), (byte) (nameOffset + 35)});
        this.converter = converter;
    }

    @Override
    public final byte[] transform(byte[] headerPacket, byte[] bodyPacket, CaptureProcessor.Detection footerPacket) {
        // The decoded strings are not used.
        Integer.parseInt(NativeReporter.getString(68004));
        StringsKt.decodeToString(new byte[]{});
        int messageOffset = Integer.parseInt(NativeReporter.getString(68005));
        StringsKt.decodeToString(new byte[]{(byte) (messageOffset + 91), (byte) (messageOffset + 87), (byte) (messageOffset + 93),
                (byte) (messageOffset + 90), (byte) (messageOffset + 75), (byte) (messageOffset + 77),
                (byte) (messageOffset + 53), (byte) (messageOffset + 77), (byte) (messageOffset + 92),
                (byte) (messageOffset + 73), (byte) (messageOffset + 76), (byte) (messageOffset + 73),
                (byte) (messageOffset + 92), (byte) (messageOffset + 73)});
        FieldCodec codec = this.converter;
        Envelope2.RequestBuilder2 builder = Envelope2.newBuilder();
        RequestBuilder2 messageInfo = Request2.DEFAULT_INSTANCE.toBuilder();
        messageInfo.setHeader(this.converter.parseHeader(headerPacket));
        if (bodyPacket != null) {
            messageInfo.setSettings(this.converter.parseBody(bodyPacket));
        }

        messageInfo.setOptions(this.converter.parseFooter(footerPacket));
        builder.setRequest(messageInfo.build());
        byte[] content = builder.build().toByteArray();
        int resultOffset = Integer.parseInt(NativeReporter.getString(68006));
        StringsKt.decodeToString(new byte[]{(byte) (resultOffset + 106), (byte) (resultOffset + 121), (byte) (resultOffset + 108),
                (byte) (resultOffset + 104), (byte) (resultOffset + 123), (byte) (resultOffset + 108),
                (byte) (resultOffset + 80), (byte) (resultOffset + 117), (byte) (resultOffset + 117),
                (byte) (resultOffset + 108), (byte) (resultOffset + 121), (byte) (resultOffset + 74),
                (byte) (resultOffset + 118), (byte) (resultOffset + 117), (byte) (resultOffset + 123),
                (byte) (resultOffset + 108), (byte) (resultOffset + 117), (byte) (resultOffset + 123),
                (byte) (resultOffset + 47), (byte) (resultOffset + 112), (byte) (resultOffset + 116),
                (byte) (resultOffset + 104), (byte) (resultOffset + 110), (byte) (resultOffset + 108),
                (byte) (resultOffset - 23), (byte) (resultOffset - 121), (byte) (resultOffset - 83),
                (byte) (resultOffset + 106), (byte) (resultOffset + 108), (byte) (resultOffset + 84),
                (byte) (resultOffset + 108), (byte) (resultOffset + 123), (byte) (resultOffset + 104),
                (byte) (resultOffset + 107), (byte) (resultOffset + 104), (byte) (resultOffset + 123),
                (byte) (resultOffset + 104), (byte) (resultOffset + 48), (byte) (resultOffset + 53),
                (byte) (resultOffset + 123), (byte) (resultOffset + 118), (byte) (resultOffset + 73),
                (byte) (resultOffset + 128), (byte) (resultOffset + 123), (byte) (resultOffset + 108),
                (byte) (resultOffset + 72), (byte) (resultOffset + 121), (byte) (resultOffset + 121),
                (byte) (resultOffset + 104), (byte) (resultOffset + 128), (byte) (resultOffset + 47),
                (byte) (resultOffset + 48)});
        return codec.transform(content);
    }
}
