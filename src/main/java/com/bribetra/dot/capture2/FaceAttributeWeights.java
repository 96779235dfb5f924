/*
 * Builds a fixed set of nine AttributeFilter entries once, when the class loads. Each entry pairs
 * an attribute found through FaceAttributes.findAttribute with a shared scoring function from
 * SharedInstances2 and a numeric weight. Brightness, pitch angle and yaw angle use the shared
 * distance function. The eye, face confidence, mouth, shadow and sharpness attributes use the
 * shared normalizer. Face confidence and sharpness carry weight 3.0, and the other seven carry
 * 1.0.
 */
package com.bribetra.dot.capture2;

import com.bribetra.iface.enums.FaceAttributeId;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class FaceAttributeWeights {

    /**
     * A raw Set built by SetsKt.setOf, which keeps the array's order. If two filters compare
     * equal, setOf keeps only the first of them, so the set could hold fewer than nine entries.
     */
    public static final Set weights;

    static {
        // The array is sized exactly for the nine slots filled below. A slot left unassigned would
        // put null into the set.
        AttributeFilter[] filters = new AttributeFilter[9];
        // Because this runs in a static initializer, a NumberFormatException from any parseInt
        // here becomes ExceptionInInitializerError. Later uses of the class then fail with
        // NoClassDefFoundError.
        int key = Integer.parseInt(NativeReporter.get(63097));
        StringsKt.decodeToString(new byte[]{(byte) (key - 38), (byte) (key - 32), (byte) (key - 44),
                (byte) (key - 44), (byte) (key - 52), (byte) (key - 37), (byte) (key - 39), (byte) (key - 48),
                (byte) (key - 54)});
        // Brightness is scored with the distance function rather than the normalizer, at weight
        // 1.0.
        filters[0] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.BRIGHTNESS), SharedInstances2.distance, 1.0);
        Integer.parseInt(NativeReporter.get(63098));
        StringsKt.decodeToString(new byte[]{});
        filters[1] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.EYE_STATUS_L), SharedInstances2.normalizer, 1.0);
        Integer.parseInt(NativeReporter.get(63099));
        StringsKt.decodeToString(new byte[]{});
        filters[2] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.EYE_STATUS_R), SharedInstances2.normalizer, 1.0);
        Integer.parseInt(NativeReporter.get(63100));
        StringsKt.decodeToString(new byte[]{});
        // Face confidence has weight 3.0. The weights sum to 13.0 (seven entries at 1.0 plus two
        // at 3.0), so this entry holds 3/13, about 0.23, of the total.
        filters[3] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.FACE_CONFIDENCE), SharedInstances2.normalizer, 3.0);
        Integer.parseInt(NativeReporter.get(63101));
        StringsKt.decodeToString(new byte[]{});
        filters[4] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.MOUTH_STATUS), SharedInstances2.normalizer, 1.0);
        key = Integer.parseInt(NativeReporter.get(63102));
        StringsKt.decodeToString(new byte[]{(byte) (key + 13), (byte) (key + 19), (byte) (key + 7),
                (byte) (key + 7), (byte) (key - 1), (byte) (key + 14), (byte) (key + 12), (byte) (key + 3),
                (byte) (key - 3)});
        // Pitch angle uses the distance function, like brightness and yaw.
        filters[5] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.PITCH_ANGLE), SharedInstances2.distance, 1.0);
        Integer.parseInt(NativeReporter.get(63103));
        StringsKt.decodeToString(new byte[]{});
        filters[6] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.SHADOW), SharedInstances2.normalizer, 1.0);
        Integer.parseInt(NativeReporter.get(63104));
        StringsKt.decodeToString(new byte[]{});
        // Sharpness is the second entry with weight 3.0, equal to face confidence.
        filters[7] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.SHARPNESS), SharedInstances2.normalizer, 3.0);
        key = Integer.parseInt(NativeReporter.get(63105));
        StringsKt.decodeToString(new byte[]{(byte) (key - 7), (byte) (key - 1), (byte) (key - 13),
                (byte) (key - 13), (byte) (key - 21), (byte) (key - 6), (byte) (key - 8), (byte) (key - 17),
                (byte) (key - 23)});
        filters[8] = new AttributeFilter(FaceAttributes.findAttribute(FaceAttributeId.YAW_ANGLE), SharedInstances2.distance, 1.0);
        // The set is published only after all nine slots are filled, so readers never see a partly
        // built set.
        weights = SetsKt.setOf(filters);
    }
}
