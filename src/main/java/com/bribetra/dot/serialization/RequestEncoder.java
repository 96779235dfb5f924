package com.bribetra.dot.serialization;

import kotlin.text.StringsKt;

import com.bribetra.dot.capture.CaptureProcessor;
import strings.NativeReporter;

/**
 * Builds one envelope from three required parts, an optional part and a detection. It serializes
 * the envelope and returns the bytes after they pass through the codec's transform step.
 */
public final class RequestEncoder implements EnvelopeProcessor {
    public final FieldCodec converter;

    public RequestEncoder(FieldCodec fieldCodec) {
        // Decodes an obfuscated string; the result is not used.
        int base = Integer.parseInt(NativeReporter.a(68589));
        // Byte casts keep only the low eight bits, so sums above 127 wrap negative; for example,
        // 200 becomes -56.
        byte plus170 = (byte) (base + 170);
        byte plus176 = (byte) (base + 176);
        byte plus161 = (byte) (base + 161);
        byte plus174 = (byte) (base + 174);
        byte plus165 = (byte) (base + 165);
        StringsKt.decodeToString(new byte[]{(byte) (base + 159), (byte) (base + 171), plus170, plus176, plus161, plus170, plus176,
                (byte) (base + 143), plus161, plus174, plus165, (byte) (base + 157), (byte) (base + 168), plus165,
                (byte) (base + 182), plus161, plus174});
        this.converter = fieldCodec;
    }

    /**
     * None of the three required parts is checked for null here; they go straight to parseHeader.
     * Every call builds fresh builders, so no state carries over between calls.
     */
    @Override // com.bribetra.dot.serialization.EnvelopeProcessor
    public final byte[] process(byte[] firstPart, byte[] secondPart, byte[] thirdPart, byte[] optionalPart, CaptureProcessor.Detection detection) {
        // Decodes obfuscated strings; the results are not used.
        int first = Integer.parseInt(NativeReporter.a(68590));
        byte firstPlus32 = (byte) (first + 32);
        byte firstPlus33 = (byte) (first + 33);
        byte firstPlus14 = (byte) (first + 14);
        byte firstPlus18 = (byte) (first + 18);
        StringsKt.decodeToString(new byte[]{(byte) (first + 17), (byte) (first + 22), firstPlus32, firstPlus33, firstPlus14, (byte) (first + 27), firstPlus33,
                (byte) (first - 13), firstPlus14, (byte) (first + 16), firstPlus18, (byte) (first - 10), (byte) (first + 26),
                firstPlus14, (byte) (first + 20), firstPlus18, (byte) (first - 17), (byte) (first + 38), firstPlus33, firstPlus18, firstPlus32});
        int second = Integer.parseInt(NativeReporter.a(68591));
        byte secondPlus226 = (byte) (second + 226);
        byte secondPlus218 = (byte) (second + 218);
        byte secondPlus214 = (byte) (second + 214);
        StringsKt.decodeToString(new byte[]{secondPlus226, secondPlus218, (byte) (second + 217), (byte) (second + 222), (byte) (second + 234), secondPlus226,
                (byte) (second + 187), secondPlus214, (byte) (second + 216), secondPlus218, (byte) (second + 190), secondPlus226, secondPlus214,
                (byte) (second + 220), secondPlus218, (byte) (second + 183), (byte) (second + 238),
                (byte) (second + 233), secondPlus218, (byte) (second + 232)});
        int third = Integer.parseInt(NativeReporter.a(68592));
        byte thirdMinus22 = (byte) (third - 22);
        byte thirdMinus6 = (byte) (third - 6);
        byte thirdMinus20 = (byte) (third - 20);
        byte thirdMinus24 = (byte) (third - 24);
        StringsKt.decodeToString(new byte[]{thirdMinus22, (byte) (third - 13), (byte) (third - 10), thirdMinus6, thirdMinus20, (byte) (third - 36),
                (byte) (third - 9), (byte) (third - 51), thirdMinus24, thirdMinus22, thirdMinus20, (byte) (third - 48),
                (byte) (third - 12), thirdMinus24, (byte) (third - 18), thirdMinus20, (byte) (third - 55), (byte) third,
                (byte) (third - 5), thirdMinus20, thirdMinus6});
        int fourth = Integer.parseInt(NativeReporter.a(68593));
        byte fourthPlus17 = (byte) (fourth + 17);
        byte fourthPlus32 = (byte) (fourth + 32);
        byte fourthPlus13 = (byte) (fourth + 13);
        StringsKt.decodeToString(new byte[]{(byte) (fourth + 31), (byte) (fourth + 27), (byte) (fourth + 33),
                (byte) (fourth + 30), (byte) (fourth + 15), fourthPlus17, (byte) (fourth - 7), fourthPlus17, fourthPlus32, fourthPlus13,
                (byte) (fourth + 16), fourthPlus13, fourthPlus32, fourthPlus13});
        Envelope2.RequestBuilder2 envelopeBuilder = Envelope2.newBuilder();
        SessionMessageBuilder payloadBuilder = PayloadMessage.defaultInstance.toBuilder();
        // Items are appended in call order, so the payload always lists the first, second and
        // third parts in that sequence.
        payloadBuilder.addItems(this.converter.parseHeader(firstPart));
        payloadBuilder.addItems(this.converter.parseHeader(secondPart));
        payloadBuilder.addItems(this.converter.parseHeader(thirdPart));
        // Only null skips the metadata; an empty array still goes through parseBody.
        if (optionalPart != null) {
            payloadBuilder.setMetadata(this.converter.parseBody(optionalPart));
        }
        // The footer is set on every call, with or without metadata.
        payloadBuilder.setFooter(this.converter.parseFooter(detection));
        envelopeBuilder.setPayload(payloadBuilder.build());
        byte[] envelopeBytes = envelopeBuilder.build().toByteArray();
        // This lookup runs after serialization, so a parse failure here discards bytes that were
        // already built.
        int fifth = Integer.parseInt(NativeReporter.a(68594));
        byte fifthMinus5 = (byte) (fifth - 5);
        byte fifthMinus18 = (byte) (fifth - 18);
        byte fifthMinus22 = (byte) (fifth - 22);
        byte fifthMinus3 = (byte) (fifth - 3);
        byte fifthMinus9 = (byte) (fifth - 9);
        byte fifthMinus8 = (byte) (fifth - 8);
        byte fifthMinus79 = (byte) (fifth - 79);
        byte fifthMinus109 = (byte) (fifth - 109);
        byte fifthMinus87 = (byte) (fifth - 87);
        byte fifthMinus78 = (byte) (fifth - 78);
        byte fifthPlus2 = (byte) (fifth + 2);
        StringsKt.decodeToString(new byte[]{(byte) (fifth - 20), fifthMinus5, fifthMinus18, fifthMinus22, fifthMinus3, fifthMinus18, (byte) (fifth - 46), fifthMinus9, fifthMinus9, fifthMinus18,
                fifthMinus5, (byte) (fifth - 52), fifthMinus8, fifthMinus9, fifthMinus3, fifthMinus18, fifthMinus9, fifthMinus3, fifthMinus79, fifthMinus109, fifthMinus87, fifthMinus87, fifthMinus87, fifthMinus87,
                (byte) (fifth - 149), (byte) (fifth - 247), (byte) (fifth - 209), (byte) (fifth - 75),
                fifthMinus109, fifthMinus87, fifthMinus87, fifthMinus87, fifthMinus87, fifthMinus87, fifthMinus87, fifthMinus87, fifthMinus87, fifthMinus78, (byte) (fifth - 73), fifthMinus3, fifthMinus8,
                (byte) (fifth - 53), fifthPlus2, fifthMinus3, fifthMinus18, (byte) (fifth - 54), fifthMinus5, fifthMinus5, fifthMinus22, fifthPlus2, fifthMinus79, fifthMinus78});
        // The caller receives the transformed bytes, not the raw serialized envelope.
        return this.converter.transform(envelopeBytes);
    }
}
