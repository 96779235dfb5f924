package com.bribetra.dot.serialization;

import kotlin.text.StringsKt;

import strings.NativeReporter;

import com.bribetra.dot.capture.CaptureProcessor.Detection;

/**
 * Packs payload parts into an Envelope2 request and passes the serialized envelope through the
 * codec.
 */
public final class CommandEncoder implements BytesCipher {
    public final FieldCodec cipher;

    /**
     * Integer.parseInt throws NumberFormatException when the NativeReporter value is not a decimal
     * integer, so construction fails.
     */
    public CommandEncoder(FieldCodec cipher) {
        int base = Integer.parseInt(NativeReporter.get(7042));
        StringsKt.decodeToString(new byte[]{(byte)(base+160),(byte)(base+172),(byte)(base+171),(byte)(base+177),(byte)(base+162),(byte)(base+171),(byte)(base+177),(byte)(base+144),(byte)(base+162),(byte)(base+175),(byte)(base+166),(byte)(base+158),(byte)(base+169),(byte)(base+166),(byte)(base+183),(byte)(base+162),(byte)(base+175)});
        this.cipher = cipher;
    }

    @Override
    public final byte[] transform(byte[] payload, byte[] auxiliaryPayload, Detection detection) {
        int base = Integer.parseInt(NativeReporter.get(7043));
        StringsKt.decodeToString(new byte[]{(byte)(base+205),(byte)(base+209),(byte)(base+197),(byte)(base+203),(byte)(base+201),(byte)(base+166),(byte)(base+221),(byte)(base+216),(byte)(base+201),(byte)(base+215)});
        int base2 = Integer.parseInt(NativeReporter.get(7044));
        StringsKt.decodeToString(new byte[]{(byte)(base2+161),(byte)(base2+157),(byte)(base2+163),(byte)(base2+160),(byte)(base2+145),(byte)(base2+147),(byte)(base2+123),(byte)(base2+147),(byte)(base2+162),(byte)(base2+143),(byte)(base2+146),(byte)(base2+143),(byte)(base2+162),(byte)(base2+143)});
        FieldCodec codec = this.cipher;
        // The request's header comes from the payload, its optional settings from the auxiliary
        // payload and its options from the detection.
        Envelope2.RequestBuilder2 envelope = Envelope2.newBuilder();
        RequestBuilder2 request = Request2.DEFAULT_INSTANCE.toBuilder();
        request.setHeader(this.cipher.parseHeader(payload));
        // A null auxiliaryPayload leaves the settings unset.
        if (auxiliaryPayload != null) {
            request.setSettings(this.cipher.parseBody(auxiliaryPayload));
        }
        request.setOptions(this.cipher.parseFooter(detection));
        envelope.setRequest(request.build());
        // The whole envelope is serialized before the codec sees it. The codec's output is
        // returned unchanged.
        byte[] serialized = envelope.build().toByteArray();
        int base3 = Integer.parseInt(NativeReporter.get(7045));
        StringsKt.decodeToString(new byte[]{(byte)(base3+129),(byte)(base3+144),(byte)(base3+131),(byte)(base3+127),(byte)(base3+146),(byte)(base3+131),(byte)(base3+103),(byte)(base3+140),(byte)(base3+140),(byte)(base3+131),(byte)(base3+144),(byte)(base3+97),(byte)(base3+141),(byte)(base3+140),(byte)(base3+146),(byte)(base3+131),(byte)(base3+140),(byte)(base3+146),(byte)(base3+70),(byte)(base3+135),(byte)(base3+139),(byte)(base3+127),(byte)(base3+133),(byte)(base3+131),(byte) base3,(byte)(base3-98),(byte)(base3-60),(byte)(base3+129),(byte)(base3+131),(byte)(base3+107),(byte)(base3+131),(byte)(base3+146),(byte)(base3+127),(byte)(base3+130),(byte)(base3+127),(byte)(base3+146),(byte)(base3+127),(byte)(base3+71),(byte)(base3+76),(byte)(base3+146),(byte)(base3+141),(byte)(base3+96),(byte)(base3+151),(byte)(base3+146),(byte)(base3+131),(byte)(base3+95),(byte)(base3+144),(byte)(base3+144),(byte)(base3+127),(byte)(base3+151),(byte)(base3+70),(byte)(base3+71)});
        return codec.transform(serialized);
    }
}
