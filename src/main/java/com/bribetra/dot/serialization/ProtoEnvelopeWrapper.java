/*
 * Packs one capture into bytes. The FieldCodec parses the encoded image, the optional encoded
 * frame and the detection into parts of a Bundle2. The bundle goes into a new Envelope2, which is
 * serialized. The serialized bytes then pass through the same codec's transform before being
 * returned. The codec is the only state kept between calls; each call builds its own envelope and
 * bundle.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.E;

public final class ProtoEnvelopeWrapper implements EnvelopeWrapper {

    /**
     * wrap uses it both to parse the three inputs and to transform the final bytes, so it must
     * support the parse calls and transform alike.
     */
    @NotNull
    public final FieldCodec channel;

    public ProtoEnvelopeWrapper(@NotNull FieldCodec channel) {
        int base = Integer.parseInt(E.a(69066));
        byte plus121 = (byte) (base + 121);
        byte plus127 = (byte) (base + 127);
        byte plus112 = (byte) (base + 112);
        byte plus125 = (byte) (base + 125);
        byte plus116 = (byte) (base + 116);
        StringsKt.decodeToString(new byte[]{(byte) (base + 110), (byte) (base + 122), plus121, plus127, plus112,
                plus121, plus127, (byte) (base + 94), plus112, plus125, plus116, (byte) (base + 108),
                (byte) (base + 119), plus116, (byte) (base + 133), plus112, plus125});
        this.channel = channel;
    }

    @Override
    @NotNull
    public byte[] wrap(byte[] imageEncodedBytes, byte[] frameEncodedBytes, @NotNull CaptureProcessor.Detection detection) {
        int firstBase = Integer.parseInt(E.a(69067));
        byte plus148 = (byte) (firstBase + 148);
        StringsKt.decodeToString(new byte[]{(byte) (firstBase + 152), (byte) (firstBase + 156),
                (byte) (firstBase + 144), (byte) (firstBase + 150), plus148, (byte) (firstBase + 113),
                (byte) (firstBase + 168), (byte) (firstBase + 163), plus148, (byte) (firstBase + 162)});
        int secondBase = Integer.parseInt(E.a(69068));
        byte plus216 = (byte) (secondBase + 216);
        byte plus231 = (byte) (secondBase + 231);
        byte plus212 = (byte) (secondBase + 212);
        StringsKt.decodeToString(new byte[]{(byte) (secondBase + 230), (byte) (secondBase + 226),
                (byte) (secondBase + 232), (byte) (secondBase + 229), (byte) (secondBase + 214), plus216,
                (byte) (secondBase + 192), plus216, plus231, plus212, (byte) (secondBase + 215), plus212, plus231,
                plus212});
        Envelope2.RequestBuilder2 p = Envelope2.newBuilder();
        // Starting from the default bundle's builder means any bundle field not set below keeps
        // the value held by defaultInstance.
        RecordBuilder envBuilder = Bundle2.defaultInstance.toBuilder();

        // The bundle's template info comes from the image, its quality info from the frame and its
        // extra info from the detection.
        envBuilder.setTemplateInfo(channel.parseHeader(imageEncodedBytes));
        // A null frame leaves the quality info unset rather than setting an empty one.
        if (frameEncodedBytes != null) {
            envBuilder.setQualityInfo(channel.parseBody(frameEncodedBytes));
        }
        envBuilder.setExtraInfo(channel.parseFooter(detection));

        // The bundle must be built and attached before p.build, since only what the builder holds
        // at build time reaches the serialized bytes.
        p.setBundle(envBuilder.build());
        // These are the plain serialized envelope bytes, not yet what the caller receives.
        byte[] envelopeBytes = p.build().toByteArray();
        int thirdBase = Integer.parseInt(E.a(69069));
        byte plus105 = (byte) (thirdBase + 105);
        byte plus120 = (byte) (thirdBase + 120);
        byte plus107 = (byte) (thirdBase + 107);
        byte plus103 = (byte) (thirdBase + 103);
        byte plus122 = (byte) (thirdBase + 122);
        byte plus116 = (byte) (thirdBase + 116);
        byte plus117 = (byte) (thirdBase + 117);
        byte plus46 = (byte) (thirdBase + 46);
        byte plus47 = (byte) (thirdBase + 47);
        byte plus127 = (byte) (thirdBase + 127);
        StringsKt.decodeToString(new byte[]{plus105, plus120, plus107, plus103, plus122, plus107,
                (byte) (thirdBase + 79), plus116, plus116, plus107, plus120, (byte) (thirdBase + 73), plus117, plus116,
                plus122, plus107, plus116, plus122, plus46, (byte) (thirdBase + 111), (byte) (thirdBase + 115), plus103,
                (byte) (thirdBase + 109), plus107, (byte) (thirdBase - 24), (byte) (thirdBase - 122),
                (byte) (thirdBase - 84), plus105, plus107, (byte) (thirdBase + 83), plus107, plus122, plus103,
                (byte) (thirdBase + 106), plus103, plus122, plus103, plus47, (byte) (thirdBase + 52), plus122, plus117,
                (byte) (thirdBase + 72), plus127, plus122, plus107, (byte) (thirdBase + 71), plus120, plus120, plus103,
                plus127, plus46, plus47});
        // The caller gets transform's output rather than envelopeBytes, so the codec decides the
        // contents of the returned array.
        return channel.transform(envelopeBytes);
    }

}
