/*
 * Computes the median of a non-empty list of doubles: median rejects an empty list, medianOf sorts
 * a copy, and medianAt picks the middle element, or the mean of the two middle ones when the size
 * is even.
 */
package com.bribetra.dot.config;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class MedianCalculator {
    private static double medianAt(List<Double> list, int index) {
        if (isEvenSize(list)) {
            // For even sizes index is size / 2, the upper middle: sorted [1, 2, 3, 4] gives index
            // 2 and (2 + 3) / 2 = 2.5, while odd [1, 3, 5] gives index 1 and the value 3.
            return (list.get(index - 1).doubleValue() + list.get(index).doubleValue()) / 2.0d;
        }
        return list.get(index).doubleValue();
    }

    private static double medianOf(List<Double> list) {
        // Kotlin sorted returns a new list, so the caller's list keeps its order.
        return medianAt(CollectionsKt.sorted(list), list.size() / 2);
    }

    private static boolean isEvenSize(List<Double> list) {
        return list.size() % 2 == 0;
    }

    public static double median(List<Double> list) {
        int i4 = Integer.parseInt(NativeReporter.lookup(39972));
        StringsKt.decodeToString(new byte[0]);
        // An empty list counts as even size and would make medianAt read index -1, so it is
        // rejected first with IllegalArgumentException.
        if (!list.isEmpty()) {
            return medianOf(list);
        }
        int i5 = Integer.parseInt(NativeReporter.lookup(39973));
        throw new IllegalArgumentException(StringsKt.decodeToString(new byte[]{(byte) (i5 + 111), (byte) (i5 + 138), (byte) (i5 + 146), (byte) (i5 + 149), (byte) (i5 + 142), (byte) (i5 + 141), (byte) (i5 + 73), (byte) (i5 + 155), (byte) (i5 + 142), (byte) (i5 + 154), (byte) (i5 + 158), (byte) (i5 + 146), (byte) (i5 + 155), (byte) (i5 + 142), (byte) (i5 + 150), (byte) (i5 + 142), (byte) (i5 + 151), (byte) (i5 + 157), (byte) (i5 + 87)}).toString());
    }
}
