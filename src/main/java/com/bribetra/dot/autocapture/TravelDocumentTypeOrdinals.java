/*
 * Maps each TravelDocumentType ordinal to a switch case number: TD1 to 1, TD2 to 2 and TD3 to 3.
 * Any other constant keeps 0. Each assignment catches NoSuchFieldError, so a constant missing at
 * runtime leaves its slot at 0 and class initialisation does not fail.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.mrz.TravelDocumentType;

/**
 * Maps travel document type ordinals to switch case indices.
 * @exclude
 */
public abstract class TravelDocumentTypeOrdinals {
    public static final int[] $SwitchMap$com$bribetra$dot$mrz$TravelDocumentType;

    static {
        // Sized from the enum as it exists at runtime, so every ordinal has a slot.
        int[] indices = new int[TravelDocumentType.values().length];
        try {
            indices[TravelDocumentType.TD1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            indices[TravelDocumentType.TD2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            indices[TravelDocumentType.TD3.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$bribetra$dot$mrz$TravelDocumentType = indices;
    }
}
