/*
 * Holds one quality attribute id together with a strict and a target value range, all three final,
 * and is serializable. Instances come only from of(), which refuses a pair whose target range does
 * not contain the strict range. Equality and hash code look at the id alone, so two attributes
 * with the same id but different ranges are equal and replace each other in sets or as map keys.
 */
package com.bribetra.dot.face.autocapture.quality;

import java.io.Serializable;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class QualityAttribute implements Serializable {
    private final QualityAttributeId id;
    private final ValueRange strictRange;
    private final ValueRange targetRange;

    private QualityAttribute(QualityAttributeId id, ValueRange strictRange, ValueRange targetRange) {
        this.id = id;
        this.strictRange = strictRange;
        this.targetRange = targetRange;
    }

    /**
     * Validates before building: when targetRange.containsEntireRange(strictRange) is false it
     * throws IllegalArgumentException, whose message is decoded at runtime and ends with the id. A
     * null targetRange fails here with NullPointerException instead.
     */
    public static QualityAttribute of(QualityAttributeId id, ValueRange strictRange, ValueRange targetRange) {
        if (!targetRange.containsEntireRange(strictRange)) {
            // Message bytes are offsets from a key loaded at runtime.
            int key = Integer.parseInt(NativeReporter.getString(5653));
            throw new IllegalArgumentException(StringsKt.decodeToString(new byte[]{(byte) (key + 98),
                    (byte) (key + 131), (byte) (key + 129), (byte) (key + 120), (byte) (key + 114),
                    (byte) (key + 131), (byte) (key + 47), (byte) (key + 129), (byte) (key + 112),
                    (byte) (key + 125), (byte) (key + 118), (byte) (key + 116), (byte) (key + 47),
                    (byte) (key + 124), (byte) (key + 132), (byte) (key + 130), (byte) (key + 131),
                    (byte) (key + 47), (byte) (key + 113), (byte) (key + 116), (byte) (key + 47),
                    (byte) (key + 134), (byte) (key + 120), (byte) (key + 131), (byte) (key + 119),
                    (byte) (key + 120), (byte) (key + 125), (byte) (key + 47), (byte) (key + 131),
                    (byte) (key + 112), (byte) (key + 129), (byte) (key + 118), (byte) (key + 116),
                    (byte) (key + 131), (byte) (key + 47), (byte) (key + 129), (byte) (key + 112),
                    (byte) (key + 125), (byte) (key + 118), (byte) (key + 116), (byte) (key + 47),
                    (byte) (key + 117), (byte) (key + 126), (byte) (key + 129), (byte) (key + 73),
                    (byte) (key + 47)}) + id);
        }

        return new QualityAttribute(id, strictRange, targetRange);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && QualityAttribute.class == obj.getClass()) {
            return this.id == ((QualityAttribute) obj).id;
        } else {
            return false;
        }
    }

    public QualityAttributeId getId() {
        return this.id;
    }

    public ValueRange getStrictRange() {
        return this.strictRange;
    }

    public ValueRange getTargetRange() {
        return this.targetRange;
    }

    @Override
    public int hashCode() {
        // The enum ordinal agrees with equals, since equal ids share one ordinal; the value shifts
        // if the enum's constants are reordered.
        return this.id.ordinal();
    }
}
