/*
 * Reads single face attributes from a Marker2, wraps them in quality-layer types, and turns engine
 * failures into null. Both readers cast the source to FaceWrapper on each call. getAttribute asks
 * for the normalized value and wraps it in FaceAttribute, while getHeadPose asks for the plain
 * attribute value and wraps it in HeadPoseAttribute. Callers must check for null, since an
 * IFaceException is caught and not rethrown.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.HeadPoseAttribute;
import com.bribetra.iface.IFaceException;
import com.bribetra.iface.enums.FaceAttributeId;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceAttributeReader {
    public final Marker2 source;

    public FaceAttributeReader(Marker2 source) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(68986));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 127), (byte) (shift + 122), (byte) (shift + 124),
                (byte) (shift + 126), (byte) (shift + 90), (byte) (shift + 125), (byte) (shift + 122),
                (byte) (shift + 137), (byte) (shift + 141), (byte) (shift + 126), (byte) (shift + 139)});
        this.source = source;
    }

    public final FaceAttribute getAttribute(FaceAttributeId id) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(68987));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 36), (byte) (shift + 31), (byte) (shift + 33),
                (byte) (shift + 35), (byte) (shift - 1), (byte) (shift + 50), (byte) (shift + 50),
                (byte) (shift + 48), (byte) (shift + 39), (byte) (shift + 32), (byte) (shift + 51),
                (byte) (shift + 50), (byte) (shift + 35), (byte) (shift + 7), (byte) (shift + 34)});
        try {
            // Uses getNormalizedAttribute, unlike getHeadPose. A source that is not a FaceWrapper
            // throws ClassCastException, which this catch does not intercept.
            return new FaceAttribute(((FaceWrapper) source).getNormalizedAttribute(id), true);
        } catch (IFaceException e) {
            return null;
        }
    }

    public final HeadPoseAttribute getHeadPose(FaceAttributeId id) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(68988));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 127), (byte) (shift + 122), (byte) (shift + 124),
                (byte) (shift + 126), (byte) (shift + 90), (byte) (shift + 141), (byte) (shift + 141),
                (byte) (shift + 139), (byte) (shift + 130), (byte) (shift + 123), (byte) (shift + 142),
                (byte) (shift + 141), (byte) (shift + 126), (byte) (shift + 98), (byte) (shift + 125)});
        try {
            // Uses getAttribute rather than getNormalizedAttribute. Any IFaceException from it
            // becomes a null result.
            return new HeadPoseAttribute(((FaceWrapper) source).getAttribute(id), true);
        } catch (IFaceException e) {
            return null;
        }
    }
}
