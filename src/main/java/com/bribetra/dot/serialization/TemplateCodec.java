/*
 * Turns capture data into protobuf messages for the FieldCodec interface. transform encrypts raw
 * bytes with the Encryptor and packs the three encrypted parts and the configured version into a
 * serialized BytesMessage3. parseHeader and parseBody each wrap a raw byte array in a message with
 * a single data field. parseFooter copies the parts of a Detection (label, tags, frame size and
 * rotation, region, timestamped features, index map, template bytes and optional source image)
 * into a RecordMessage, nested in a Payload of kind RECORD_KIND. The only state is the version and
 * encryptor, both final and set in the constructor, so the methods can be called in any order.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.camera2.ImageData;
import com.bribetra.dot.capture.FrameSpec;
import com.bribetra.dot.capture.TimestampedBytes;
import com.bribetra.dot.capture.CaptureProcessor.Detection;
import com.bribetra.dot.config.ByteArrayTriple;
import com.bribetra.dot.config.Encryptor;
import com.bribetra.dot.config.ObfuscatedStrings;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.protobuf.ByteString;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TemplateCodec implements FieldCodec {
    /**
     * Written unchanged into the version field of every message that transform produces.
     */
    public final int version;
    /**
     * Performs the encryption in transform; the three parts of its result become the key, value
     * and signature fields.
     */
    public final Encryptor processor;

    @Override
    public final byte[] transform(byte[] input) {
        int seed = Integer.parseInt(NativeReporter.lookup(6814));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 169), (byte) (seed + 174), (byte) (seed + 174),
                (byte) (seed + 165), (byte) (seed + 178), (byte) (seed + 131), (byte) (seed + 175),
                (byte) (seed + 174), (byte) (seed + 180), (byte) (seed + 165), (byte) (seed + 174),
                (byte) (seed + 180), (byte) (seed + 130), (byte) (seed + 185), (byte) (seed + 180),
                (byte) (seed + 165), (byte) (seed + 179)});
        // The triple's first, second and third values go to key data, value data and signature, in
        // that order.
        ByteArrayTriple triple = this.processor.encrypt(input);
        // Each array is copied into a ByteString, so later changes to the triple's arrays do not
        // reach the message. The message is built and then serialized to wire bytes in a single
        // chain.
        byte[] result = BytesMessage3.DEFAULT_INSTANCE.toBuilder().setKeyData(ByteString.copyFrom(triple.getFirstValue())).setValueData(ByteString.copyFrom(triple.getSecondValue())).setVersion(this.version).setSignature(ByteString.copyFrom(triple.getThirdValue())).build().toByteArray();
        seed = Integer.parseInt(NativeReporter.lookup(6815));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 18), (byte) (seed + 33), (byte) (seed + 20),
                (byte) (seed + 16), (byte) (seed + 35), (byte) (seed + 20), (byte) (seed - 2), (byte) (seed + 36),
                (byte) (seed + 35), (byte) (seed + 20), (byte) (seed + 33), (byte) (seed - 14), (byte) (seed + 30),
                (byte) (seed + 29), (byte) (seed + 35), (byte) (seed + 20), (byte) (seed + 29), (byte) (seed + 35),
                (byte) (seed - 15), (byte) (seed + 40), (byte) (seed + 35), (byte) (seed + 20), (byte) (seed + 34),
                (byte) (seed - 41), (byte) (seed + 20), (byte) (seed + 29), (byte) (seed + 18), (byte) (seed + 33),
                (byte) (seed + 40), (byte) (seed + 31), (byte) (seed + 35), (byte) (seed + 20), (byte) (seed + 19),
                (byte) (seed - 4), (byte) (seed + 20), (byte) (seed + 34), (byte) (seed + 34), (byte) (seed + 16),
                (byte) (seed + 22), (byte) (seed + 20), (byte) (seed - 40)});
        return result;
    }

    @Override
    public final BytesMessage2 parseHeader(byte[] payload) {
        Integer.parseInt(NativeReporter.lookup(6816));
        StringsKt.decodeToString(new byte[]{});
        // The shared default instance cannot be changed, so a builder is taken from it and the
        // payload is copied in as the data field.
        BytesMessage2 header = BytesMessage2.DEFAULT_INSTANCE;
        DataMessageBuilder bv = header.toBuilder();
        ByteString copyFrom = ByteString.copyFrom(payload);
        // The result is a new header message; the default instance itself is left untouched.
        header = bv.setData(copyFrom).build();
        int seed = Integer.parseInt(NativeReporter.lookup(6817));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 176), (byte) (seed + 167), (byte) (seed + 185),
                (byte) (seed + 132), (byte) (seed + 183), (byte) (seed + 171), (byte) (seed + 174),
                (byte) (seed + 166), (byte) (seed + 167), (byte) (seed + 180), (byte) (seed + 106),
                (byte) (seed + 107), (byte) (seed + 76), (byte) (seed + 98), (byte) (seed + 98), (byte) (seed + 98),
                (byte) (seed + 98), (byte) (seed + 98), (byte) (seed + 98), (byte) (seed + 98), (byte) (seed + 98),
                (byte) (seed + 112), (byte) (seed + 181), (byte) (seed + 167), (byte) (seed + 36),
                (byte) (seed - 62), (byte) (seed - 24), (byte) (seed + 106), (byte) (seed + 164),
                (byte) (seed + 187), (byte) (seed + 182), (byte) (seed + 167), (byte) (seed + 181),
                (byte) (seed + 107), (byte) (seed + 107), (byte) (seed + 76), (byte) (seed + 98), (byte) (seed + 98),
                (byte) (seed + 98), (byte) (seed + 98), (byte) (seed + 98), (byte) (seed + 98), (byte) (seed + 98),
                (byte) (seed + 98), (byte) (seed + 112), (byte) (seed + 164), (byte) (seed + 183),
                (byte) (seed + 171), (byte) (seed + 174), (byte) (seed + 166), (byte) (seed + 106),
                (byte) (seed + 107)});
        return header;
    }

    @Override
    public final BytesMessage parseBody(byte[] payload) {
        Integer.parseInt(NativeReporter.lookup(6812));
        StringsKt.decodeToString(new byte[]{});
        // Same pattern as parseHeader, but with a BytesMessage: the payload is copied into the
        // data field of a builder made from the default instance.
        BytesMessage bv = BytesMessage.DEFAULT_INSTANCE;
        BytesMessageBuilder builder = bv.toBuilder();
        ByteString copyFrom = ByteString.copyFrom(payload);
        builder.setData(copyFrom);
        // The built body replaces the local reference to the default instance and is what the
        // method returns.
        bv = builder.build();
        int seed = Integer.parseInt(NativeReporter.lookup(6813));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 95), (byte) (seed + 86), (byte) (seed + 104),
                (byte) (seed + 51), (byte) (seed + 102), (byte) (seed + 90), (byte) (seed + 93), (byte) (seed + 85),
                (byte) (seed + 86), (byte) (seed + 99), (byte) (seed + 25), (byte) (seed + 26), (byte) (seed + 31),
                (byte) (seed + 82), (byte) (seed + 97), (byte) (seed + 97), (byte) (seed + 93), (byte) (seed + 106),
                (byte) (seed + 17), (byte) (seed + 108), (byte) (seed - 5), (byte) (seed + 17), (byte) (seed + 17),
                (byte) (seed + 17), (byte) (seed - 45), (byte) (seed - 143), (byte) (seed - 105),
                (byte) (seed + 55), (byte) (seed + 99), (byte) (seed + 96), (byte) (seed + 94), (byte) (seed + 25),
                (byte) (seed + 83), (byte) (seed + 106), (byte) (seed + 101), (byte) (seed + 86),
                (byte) (seed + 100), (byte) (seed + 26), (byte) (seed - 5), (byte) (seed + 17), (byte) (seed + 17),
                (byte) (seed + 17), (byte) (seed + 17), (byte) (seed + 110), (byte) (seed + 31), (byte) (seed + 83),
                (byte) (seed + 102), (byte) (seed + 90), (byte) (seed + 93), (byte) (seed + 85), (byte) (seed + 25),
                (byte) (seed + 26)});
        return bv;
    }

    @Override
    public final Payload parseFooter(Detection receipt) {
        int seed = Integer.parseInt(NativeReporter.lookup(6809));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 135), (byte) (seed + 131), (byte) (seed + 137),
                (byte) (seed + 134), (byte) (seed + 119), (byte) (seed + 121), (byte) (seed + 97),
                (byte) (seed + 121), (byte) (seed + 136), (byte) (seed + 117), (byte) (seed + 120),
                (byte) (seed + 117), (byte) (seed + 136), (byte) (seed + 117)});
        // The outer Payload always gets kind RECORD_KIND and the fixed TERTIARY_TEXT label,
        // whatever the detection contains.
        BundleBuilder builder = Payload.defaultInstance.toBuilder();
        builder.setKind(Code.RECORD_KIND);
        builder.setLabel(ObfuscatedStrings.TERTIARY_TEXT);
        String label = receipt.getLabel();
        // With no label on the detection, primary text keeps its default value.
        if (label != null) {
            builder.setPrimaryText(label);
        }
        // This builder collects every detection field into one RecordMessage. Tags are added in
        // list order as names.
        RecordBuilder2 useFieldBuilders = RecordMessage.DEFAULT_INSTANCE.toBuilder();
        useFieldBuilders.addAllNames(receipt.getTagList());
        String sourceLabel = receipt.getSourceLabel();
        // The title is set only when the detection has a source label.
        if (sourceLabel != null) {
            useFieldBuilders.setTitle(sourceLabel);
        }
        FrameSpec frameID = receipt.getDetails();
        // Frame details are optional. When present, the frame size becomes image info and the
        // rotation is stored in the Envelope's count field, which becomes the record's options.
        if (frameID != null) {
            MetadataBuilder header = Envelope.defaultInstance.toBuilder();
            ImageSize imageSize = frameID.getSize();
            ImageInfoBuilder imageInfo = Header2.DEFAULT_INSTANCE.toBuilder();
            imageInfo.setWidth(imageSize.getWidth());
            imageInfo.setHeight(imageSize.getHeight());
            header.setImageInfo(imageInfo.build());
            header.setCount(frameID.getRotation());
            useFieldBuilders.setOptions(header.build());
        }
        RectangleDouble extra = receipt.getRegion();
        // The region is optional. Its left, top, right and bottom values are copied into x, y,
        // width and height, in that order.
        if (extra != null) {
            BoxMessageBuilder bytesFour = Quad.defaultInstance.toBuilder();
            bytesFour.setX(extra.getLeft());
            bytesFour.setY(extra.getTop());
            bytesFour.setWidth(extra.getRight());
            bytesFour.setHeight(extra.getBottom());
            useFieldBuilders.setDetails(bytesFour.build());
        }
        Iterable recordType = receipt.getFeatureList();
        // The list is presized to the feature count when the iterable is a collection, and to 10
        // otherwise.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recordType, 10));
        // Each feature maps to exactly one RecordChunk. Its bytes are copied and its timestamp
        // goes into count, so three features give three chunks in the same order.
        for (TimestampedBytes item : (Iterable<TimestampedBytes>) recordType) {
            ChunkBuilder recordEntry = RecordChunk.defaultInstance.toBuilder();
            recordEntry.setData(ByteString.copyFrom(item.getData()));
            recordEntry.setCount(item.getTimestamp());
            destination.add(recordEntry.build());
        }
        useFieldBuilders.addAllItems(destination);
        Map<String, List<Integer>> rawTags = receipt.getIndexMap();
        // LinkedHashMap keeps the detection's key order. Its capacity comes from mapCapacity so
        // that every entry fits without resizing.
        Map<String, PackedIntsMessage> mappings = new LinkedHashMap<>(MapsKt.mapCapacity(rawTags.size()));
        for (Map.Entry<String, List<Integer>> requestState : rawTags.entrySet()) {
            String key2 = requestState.getKey();
            List<Integer> packet = requestState.getValue();
            PackedIntsMessage payload = PackedIntsMessage.DEFAULT_INSTANCE;
            PackedIntsBuilder payloads = payload.toBuilder();
            // Each key's integer list becomes one PackedIntsMessage holding the same values in the
            // same order; an empty list gives a message with no values.
            payloads.addAllValues(packet);
            mappings.put(key2, payloads.build());
        }
        // The entries go straight into the builder's mutable map, bypassing the per-entry setters.
        useFieldBuilders.internalGetMutableEntries().getMutableMap().putAll(mappings);
        // Bit 0x20 marks the entries field as set in the builder's presence bits, so the map
        // written above counts as present.
        useFieldBuilders.bitField0_ |= 0x20;
        // The template bytes are copied before they are added, so the detection's array is not
        // shared with the message.
        useFieldBuilders.addAllPayload(ByteString.copyFrom(receipt.getTemplateBytes()));
        ImageData byTag = receipt.getSourceImage();
        // The source image is optional. Its size becomes the header, and its pixel, thumbnail and
        // metadata bytes fill bytesOne, bytesTwo and bytesThree.
        if (byTag != null) {
            RecordBuilder3 record = Response2.DEFAULT_INSTANCE.toBuilder();
            ImageSize payload2 = byTag.getImageSize();
            ImageInfoBuilder recordExtra = Header2.DEFAULT_INSTANCE.toBuilder();
            recordExtra.setWidth(payload2.getWidth());
            recordExtra.setHeight(payload2.getHeight());
            record.setHeader(recordExtra.build());
            record.setBytesOne(ByteString.copyFrom(byTag.getPixelData()));
            record.setBytesTwo(ByteString.copyFrom(byTag.getThumbnailData()));
            record.setBytesThree(ByteString.copyFrom(byTag.getMetadataBytes()));
            useFieldBuilders.setExtra(record.build());
        }
        // The record is built only after all optional parts are attached. Any part the detection
        // lacked stays at its default.
        RecordMessage record2 = useFieldBuilders.build();
        seed = Integer.parseInt(NativeReporter.lookup(6810));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 115), (byte) (seed + 106), (byte) (seed + 124),
                (byte) (seed + 71), (byte) (seed + 122), (byte) (seed + 110), (byte) (seed + 113),
                (byte) (seed + 105), (byte) (seed + 106), (byte) (seed + 119), (byte) (seed + 45), (byte) (seed + 46),
                (byte) (seed + 51), (byte) (seed + 102), (byte) (seed + 117), (byte) (seed + 117),
                (byte) (seed + 113), (byte) (seed + 126), (byte) (seed + 37), (byte) (seed + 128), (byte) (seed + 15),
                (byte) (seed + 37), (byte) (seed + 37), (byte) (seed + 37), (byte) (seed - 25), (byte) (seed - 123),
                (byte) (seed - 85), (byte) (seed + 119), (byte) (seed + 116), (byte) (seed + 121),
                (byte) (seed + 116), (byte) (seed + 103), (byte) (seed + 122), (byte) (seed + 107), (byte) (seed + 45),
                (byte) (seed + 46), (byte) (seed + 37), (byte) (seed + 130), (byte) (seed + 15), (byte) (seed + 37),
                (byte) (seed + 37), (byte) (seed + 37), (byte) (seed + 37), (byte) (seed + 130), (byte) (seed + 51),
                (byte) (seed + 103), (byte) (seed + 122), (byte) (seed + 110), (byte) (seed + 113),
                (byte) (seed + 105), (byte) (seed + 45), (byte) (seed + 46)});
        // The finished record becomes the outer Payload's payload field, completing the nesting
        // Payload → RecordMessage → submessages.
        builder.setPayload(record2);
        Payload container = builder.build();
        seed = Integer.parseInt(NativeReporter.lookup(6811));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 80), (byte) (seed + 71), (byte) (seed + 89),
                (byte) (seed + 36), (byte) (seed + 87), (byte) (seed + 75), (byte) (seed + 78), (byte) (seed + 70),
                (byte) (seed + 71), (byte) (seed + 84), (byte) (seed + 10), (byte) (seed + 11), (byte) (seed + 16),
                (byte) (seed + 67), (byte) (seed + 82), (byte) (seed + 82), (byte) (seed + 78), (byte) (seed + 91),
                (byte) (seed + 2), (byte) (seed + 93), (byte) (seed - 20), (byte) (seed + 2), (byte) (seed + 2),
                (byte) (seed + 2), (byte) (seed - 60), (byte) (seed - 158), (byte) (seed - 120), (byte) (seed + 69),
                (byte) (seed + 71), (byte) (seed + 47), (byte) (seed + 71), (byte) (seed + 86), (byte) (seed + 67),
                (byte) (seed + 70), (byte) (seed + 67), (byte) (seed + 86), (byte) (seed + 67), (byte) (seed + 11),
                (byte) (seed - 20), (byte) (seed + 2), (byte) (seed + 2), (byte) (seed + 2), (byte) (seed + 2),
                (byte) (seed + 95), (byte) (seed + 16), (byte) (seed + 68), (byte) (seed + 87), (byte) (seed + 75),
                (byte) (seed + 78), (byte) (seed + 70), (byte) (seed + 10), (byte) (seed + 11)});
        return container;
    }

    /**
     * Stores the version and encryptor as given, without validation; both are final and shared by
     * every later transform call.
     */
    public TemplateCodec(int version, Encryptor factory) {
        int seed = Integer.parseInt(NativeReporter.lookup(6808));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 19), (byte) (seed + 36), (byte) (seed + 13),
                (byte) (seed + 29), (byte) (seed + 20), (byte) (seed + 15), (byte) (seed - 16), (byte) (seed + 25),
                (byte) (seed + 14), (byte) (seed + 29), (byte) (seed + 36), (byte) (seed + 27), (byte) (seed + 31),
                (byte) (seed + 20), (byte) (seed + 26), (byte) (seed + 25)});
        this.version = version;
        this.processor = factory;
    }
}
