/*
 * Decides whether a face passes every condition that the face engine evaluates for a given
 * template. The marker is cast to FaceWrapper, and its wrapped face evaluates the conditions for
 * faceTemplate. Each returned entry must be evaluated and hold a value inside its own inclusive
 * range. The check stops at the first failing entry.
 */
package com.bribetra.dot.capture2;

import com.bribetra.iface.ConditionsInfo;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ConditionsValidator {
    public static boolean checkConditions(Marker2 marker2, String faceTemplate) {
        // Any Marker2 that is not a FaceWrapper fails here with a ClassCastException before any
        // condition is evaluated.
        FaceWrapper wrapper = (FaceWrapper) marker2;
        // decoded strings are not used
        int shift = Integer.parseInt(NativeReporter.lookup(32055));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 49), (byte) (shift + 61), (byte) (shift + 60),
                (byte) (shift + 50), (byte) (shift + 55), (byte) (shift + 66), (byte) (shift + 55),
                (byte) (shift + 61), (byte) (shift + 60), (byte) (shift + 33), (byte) (shift + 66),
                (byte) (shift + 64), (byte) (shift + 55), (byte) (shift + 60), (byte) (shift + 53)});
        ConditionsInfo[] conditions = wrapper.face.evaluateConditionsFailFast(faceTemplate);
        int shift2 = Integer.parseInt(NativeReporter.lookup(32056));
        StringsKt.decodeToString(new byte[]{(byte) (shift2 + 136), (byte) (shift2 + 131), (byte) (shift2 + 133),
                (byte) (shift2 + 135), (byte) (shift2 + 80), (byte) (shift2 + 135), (byte) (shift2 + 152),
                (byte) (shift2 + 131), (byte) (shift2 + 142), (byte) (shift2 + 151), (byte) (shift2 + 131),
                (byte) (shift2 + 150), (byte) (shift2 + 135), (byte) (shift2 + 101), (byte) (shift2 + 145),
                (byte) (shift2 + 144), (byte) (shift2 + 134), (byte) (shift2 + 139), (byte) (shift2 + 150),
                (byte) (shift2 + 139), (byte) (shift2 + 145), (byte) (shift2 + 144), (byte) (shift2 + 149),
                (byte) (shift2 + 104), (byte) (shift2 + 131), (byte) (shift2 + 139), (byte) (shift2 + 142),
                (byte) (shift2 + 104), (byte) (shift2 + 131), (byte) (shift2 + 149), (byte) (shift2 + 150),
                (byte) (shift2 + 74), (byte) (shift2 + 133), (byte) (shift2 + 145), (byte) (shift2 + 144),
                (byte) (shift2 + 134), (byte) (shift2 + 139), (byte) (shift2 + 150), (byte) (shift2 + 139),
                (byte) (shift2 + 145), (byte) (shift2 + 144), (byte) (shift2 + 117), (byte) (shift2 + 150),
                (byte) (shift2 + 148), (byte) (shift2 + 139), (byte) (shift2 + 144), (byte) (shift2 + 137),
                (byte) (shift2 + 75)});
        for (ConditionsInfo conditionsInfo : (List<ConditionsInfo>) ArraysKt.asList(conditions)) {
            // An entry fails when it was not evaluated, or when its value lies below rangeMin or
            // above rangeMax. Both bounds are inclusive: with range 0.2 to 0.8, a value of 0.8
            // passes and 0.81 returns false. Float.compare orders NaN above every other value, so
            // a NaN value fails against any non-NaN rangeMax.
            if (!conditionsInfo.isEvaluated() || Float.compare(conditionsInfo.getValue(), conditionsInfo.getRangeMin()) < 0 || Float.compare(conditionsInfo.getValue(), conditionsInfo.getRangeMax()) > 0) {
                return false;
            }
        }
        // Reached only when no entry failed, which includes an empty result array.
        return true;
    }
}
