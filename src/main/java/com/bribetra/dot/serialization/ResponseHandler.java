package com.bribetra.dot.serialization;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.bribetra.dot.capture.CaptureProcessor;
import strings.NativeReporter;

/**
 * Builds an Envelope2 from capture data, serializes it and returns the bytes after
 * codec.transform.
 */
public final class ResponseHandler implements PayloadProcessor {

    public final FieldCodec codec;

    public ResponseHandler(FieldCodec codec) {
        int base = Integer.parseInt(NativeReporter.getString(6683));
        byte plus224 = (byte) (base + 224);
        byte plus230 = (byte) (base + 230);
        byte plus215 = (byte) (base + 215);
        byte plus228 = (byte) (base + 228);
        byte plus219 = (byte) (base + 219);
        StringsKt.decodeToString(new byte[]{(byte) (base + 213), (byte) (base + 225), plus224, plus230, plus215, plus224, plus230,
                (byte) (base + 197), plus215, plus228, plus219, (byte) (base + 211), (byte) (base + 222), plus219,
                (byte) (base + 236), plus215, plus228});
        this.codec = codec;
    }

    @Override
    public byte[] process(byte[] header, List items, byte[] body, CaptureProcessor.Detection footer) {
        int firstBase = Integer.parseInt(NativeReporter.getString(6684));
        byte plus147 = (byte) (firstBase + 147);
        StringsKt.decodeToString(new byte[]{(byte) (firstBase + 151), (byte) (firstBase + 155), (byte) (firstBase + 143),
                (byte) (firstBase + 149), plus147, (byte) (firstBase + 112), (byte) (firstBase + 167), (byte) (firstBase + 162),
                plus147, (byte) (firstBase + 161)});
        int secondBase = Integer.parseInt(NativeReporter.getString(6685));
        byte plus208 = (byte) (secondBase + 208);
        byte plus194 = (byte) (secondBase + 194);
        StringsKt.decodeToString(new byte[]{plus208, plus194, (byte) (secondBase + 196), (byte) (secondBase + 202), plus194,
                (byte) (secondBase + 203), (byte) (secondBase + 209), plus208});
        int thirdBase = Integer.parseInt(NativeReporter.getString(6686));
        byte plus105 = (byte) (thirdBase + 105);
        byte plus120 = (byte) (thirdBase + 120);
        byte plus101 = (byte) (thirdBase + 101);
        StringsKt.decodeToString(new byte[]{(byte) (thirdBase + 119), (byte) (thirdBase + 115), (byte) (thirdBase + 121),
                (byte) (thirdBase + 118), (byte) (thirdBase + 103), plus105, (byte) (thirdBase + 81), plus105, plus120, plus101,
                (byte) (thirdBase + 104), plus101, plus120, plus101});
        FieldCodec codec = this.codec;
        Envelope2.RequestBuilder2 envelopeBuilder = Envelope2.newBuilder();
        RecordBuilder4 recordBuilder = RecordBundle.DEFAULT_INSTANCE.toBuilder();
        recordBuilder.setHeader(this.codec.parseHeader(header));
        // The capacity equals the list size, for example 3 for three pairs. The fallback of 10
        // only applies to non-collections.
        ArrayList itemMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Pair pair : (List<Pair>) items) {
            String name = (String) pair.getFirst();
            byte[] value = (byte[]) pair.getSecond();
            ValueMessageBuilder builder = ItemMessage.defaultInstance.toBuilder();
            // Enum.valueOf needs an exact, case-sensitive constant name. An unknown name throws
            // IllegalArgumentException and a null name throws NullPointerException, so nothing is
            // returned.
            builder.setKind(ItemType.valueOf(name));
            // Item values go through the same parseHeader as the top-level header.
            builder.setEntry(this.codec.parseHeader(value));
            itemMessages.add(builder.build());
        }
        // Items keep the order of the input list.
        recordBuilder.addAllItems(itemMessages);
        // A null body leaves the field unset instead of writing an empty message.
        if (body != null) {
            recordBuilder.setBody(this.codec.parseBody(body));
        }
        recordBuilder.setFooter(this.codec.parseFooter(footer));
        envelopeBuilder.setRecord(recordBuilder.build());
        // Serialization comes first, so transform always receives the complete encoded envelope.
        byte[] rawBytes = envelopeBuilder.build().toByteArray();
        int fourthBase = Integer.parseInt(NativeReporter.getString(6687));
        byte plus216 = (byte) (fourthBase + 216);
        byte plus203 = (byte) (fourthBase + 203);
        byte plus199 = (byte) (fourthBase + 199);
        byte plus218 = (byte) (fourthBase + 218);
        byte plus212 = (byte) (fourthBase + 212);
        byte plus213 = (byte) (fourthBase + 213);
        byte plus142 = (byte) (fourthBase + 142);
        byte plus112 = (byte) (fourthBase + 112);
        byte plus134 = (byte) (fourthBase + 134);
        byte plus143 = (byte) (fourthBase + 143);
        byte plus223 = (byte) (fourthBase + 223);
        StringsKt.decodeToString(new byte[]{(byte) (fourthBase + 201), plus216, plus203, plus199, plus218, plus203,
                (byte) (fourthBase + 175), plus212, plus212, plus203, plus216,
                (byte) (fourthBase + 169), plus213, plus212, plus218, plus203, plus212, plus218, plus142, plus112,
                plus134, plus134, plus134, plus134,
                (byte) (fourthBase + 72), (byte) (fourthBase - 26), (byte) (fourthBase + 12), (byte) (fourthBase + 146),
                plus112, plus134, plus134, plus134, plus134, plus134, plus134, plus134, plus134, plus143,
                (byte) (fourthBase + 148), plus218, plus213,
                (byte) (fourthBase + 168), plus223, plus218, plus203, (byte) (fourthBase + 167), plus216, plus216, plus199,
                plus223, plus142, plus143});
        return codec.transform(rawBytes);
    }
}
