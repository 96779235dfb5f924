/*
 * Wraps a face from the iface library and exposes its attributes, keypoints, basic info and crop
 * image, converting the crop into the SDK's own BgrRawImage type. Every getter delegates to the
 * wrapped Face, and getNormalizedAttribute builds on getAttribute by scaling the raw value with
 * the attribute's declared range from FaceAttributes. The constructor also reads the face's
 * default handler once and keeps it in a FaceHandlerHolder.
 */
package com.bribetra.dot.capture2;

import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.iface.Face;
import com.bribetra.iface.FaceBasicInfo;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.Keypoint;
import com.bribetra.iface.enums.FaceAttributeId;
import com.bribetra.iface.enums.KeypointID;

import java.util.Arrays;
import java.util.Set;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceWrapper implements Marker2 {
    /**
     * Wrapped face to which every accessor delegates.
     */
    public final Face face;
    /**
     * Holds the face's default handler, captured once at construction.
     */
    public final FaceHandlerHolder faceHandlerHolder;

    /**
     * Returns the attribute value scaled into the attribute's range, where the range minimum maps to 0 and the
     * maximum to 1.
     */
    public final double getNormalizedAttribute(FaceAttributeId faceAttributeId) {
        int base = Integer.parseInt(NativeReporter.get(64012));
        StringsKt.decodeToString(new byte[]{(byte) (base + 155), (byte) (base + 150), (byte) (base + 152),
                (byte) (base + 154), (byte) (base + 118), (byte) (base + 169), (byte) (base + 169),
                (byte) (base + 167), (byte) (base + 158), (byte) (base + 151), (byte) (base + 170),
                (byte) (base + 169), (byte) (base + 154), (byte) (base + 126), (byte) (base + 153)});
        // Reads the raw value through getAttribute, so normalization always starts from the same
        // value callers would see.
        float value = getAttribute(faceAttributeId);
        // Looks up the attribute's declared minimum and maximum.
        DoubleRange range = FaceAttributes.findAttribute(faceAttributeId).getValue();
        // The value is checked against the range before the scaling below.
        RangeNormalizer.validateInRange(value, range);
        double min = range.min;
        // Example: a range of 0 to 100 and a value of 25 give (25 - 0) / (100 - 0) = 0.25. If max
        // equals min, the double division yields NaN or infinity instead of throwing, unless the
        // range check above rejects the value first.
        return (value - min) / (range.max - min);
    }

    public final FaceBasicInfo getBasicInfo() {
        // Returned unchanged from the wrapped face.
        FaceBasicInfo basicInfo = this.face.getBasicInfo();
        int base = Integer.parseInt(NativeReporter.get(64017));
        StringsKt.decodeToString(new byte[]{(byte) (base - 5), (byte) (base - 10), (byte) (base - 8),
                (byte) (base - 6), (byte) (base - 61), (byte) (base - 9), (byte) (base - 10), (byte) (base + 8),
                (byte) (base - 2), (byte) (base - 8), (byte) (base - 34), (byte) (base + 3), (byte) (base - 5),
                (byte) (base + 4)});
        return basicInfo;
    }

    public final float getAttribute(FaceAttributeId faceAttributeId) {
        int base = Integer.parseInt(NativeReporter.get(64016));
        StringsKt.decodeToString(new byte[]{(byte) (base + 61), (byte) (base + 56), (byte) (base + 58),
                (byte) (base + 60), (byte) (base + 24), (byte) (base + 75), (byte) (base + 75), (byte) (base + 73),
                (byte) (base + 64), (byte) (base + 57), (byte) (base + 76), (byte) (base + 75), (byte) (base + 60),
                (byte) (base + 32), (byte) (base + 59)});
        // Raw attribute value as a float, with no range check applied.
        return this.face.getAttribute(faceAttributeId);
    }

    public final Keypoint[] getKeypoints(Set<? extends KeypointID> set) {
        int base = Integer.parseInt(NativeReporter.get(64014));
        StringsKt.decodeToString(new byte[]{(byte) (base + 224), (byte) (base + 211), (byte) (base + 223),
                (byte) (base + 227), (byte) (base + 211), (byte) (base + 225), (byte) (base + 226),
                (byte) (base + 211), (byte) (base + 210), (byte) (base + 185), (byte) (base + 211),
                (byte) (base + 231), (byte) (base + 222), (byte) (base + 221), (byte) (base + 215),
                (byte) (base + 220), (byte) (base + 226), (byte) (base + 225)});
        Face face = this.face;
        // The requested keypoint ids are turned into the array form the face API takes; an empty
        // set produces an empty request.
        KeypointID[] keypointIds = (KeypointID[]) set.toArray(new KeypointID[0]);
        // The array reaches the face API's keypoint lookup, and its result is returned as is.
        Keypoint[] keypointsArray = face.getKeypoints(Arrays.copyOf(keypointIds, keypointIds.length));
        int base2 = Integer.parseInt(NativeReporter.get(64015));
        StringsKt.decodeToString(new byte[]{(byte) (base2 + 13), (byte) (base2 + 8), (byte) (base2 + 10),
                (byte) (base2 + 12), (byte) (base2 - 43), (byte) (base2 + 14), (byte) (base2 + 12),
                (byte) (base2 + 27), (byte) (base2 - 14), (byte) (base2 + 12), (byte) (base2 + 32),
                (byte) (base2 + 23), (byte) (base2 + 22), (byte) (base2 + 16), (byte) (base2 + 21),
                (byte) (base2 + 27), (byte) (base2 + 26), (byte) (base2 - 49), (byte) (base2 - 47),
                (byte) (base2 + 25), (byte) (base2 + 12), (byte) (base2 + 24), (byte) (base2 + 28),
                (byte) (base2 + 12), (byte) (base2 - 119), (byte) (base2 - 217), (byte) (base2 - 179),
                (byte) (base2 - 14), (byte) (base2 + 12), (byte) (base2 + 32), (byte) (base2 + 23),
                (byte) (base2 + 22), (byte) (base2 + 16), (byte) (base2 + 21), (byte) (base2 + 27),
                (byte) (base2 + 26), (byte) (base2 - 43), (byte) (base2 + 27), (byte) (base2 + 22),
                (byte) (base2 - 5), (byte) (base2 + 32), (byte) (base2 + 23), (byte) (base2 + 12),
                (byte) (base2 + 11), (byte) (base2 - 24), (byte) (base2 + 25), (byte) (base2 + 25),
                (byte) (base2 + 8), (byte) (base2 + 32), (byte) (base2 - 49), (byte) (base2 - 48),
                (byte) (base2 - 48)});
        return keypointsArray;
    }

    public final BgrRawImage getCropImage() {
        RawBGRImage cropImage = this.face.getCropImage();
        BgrRawImageFactory factory = BgrRawImageFactory.INSTANCE;
        int base = Integer.parseInt(NativeReporter.get(64013));
        StringsKt.decodeToString(new byte[]{(byte) (base + 236), (byte) (base + 219), (byte) (base + 241),
                (byte) (base + 188), (byte) (base + 225), (byte) (base + 236), (byte) (base + 195),
                (byte) (base + 231), (byte) (base + 219), (byte) (base + 225), (byte) (base + 223)});
        // Converts the library's RawBGRImage crop into the SDK's BgrRawImage through the shared
        // factory instance.
        return factory.create(cropImage);
    }

    public FaceWrapper(Face face) {
        Integer.parseInt(NativeReporter.get(64010));
        StringsKt.decodeToString(new byte[]{});
        this.face = face;
        // The default handler is read once here, so later calls use this handler rather than
        // fetching it again.
        FaceHandler defaultFaceHandler = face.getDefaultFaceHandler();
        int base = Integer.parseInt(NativeReporter.get(64011));
        StringsKt.decodeToString(new byte[]{(byte) (base - 12), (byte) (base - 17), (byte) (base - 15),
                (byte) (base - 13), (byte) (base - 68), (byte) (base - 14), (byte) (base - 13), (byte) (base - 12),
                (byte) (base - 17), (byte) (base + 3), (byte) (base - 6), (byte) (base + 2), (byte) (base - 44),
                (byte) (base - 17), (byte) (base - 15), (byte) (base - 13), (byte) (base - 42), (byte) (base - 17),
                (byte) (base - 4), (byte) (base - 14), (byte) (base - 6), (byte) (base - 13), (byte) base});
        this.faceHandlerHolder = new FaceHandlerHolder(defaultFaceHandler);
    }
}
