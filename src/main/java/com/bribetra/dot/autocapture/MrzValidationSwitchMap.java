/*
 * Gives each MrzValidation ordinal a switch case number: 1 for VALIDATE_IF_PRESENT and 2 for
 * VALIDATE_ALWAYS.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.document.autocapture.MrzValidation;

// Maps MrzValidation constants to switch case indices.
public abstract class MrzValidationSwitchMap {
    public static final int[] $SwitchMap$com$bribetra$dot$document$autocapture$MrzValidation;

    static {
        // Sized by the constant count, so every constant has a slot. Any constant not listed keeps
        // 0, which matches no case.
        int[] caseIndices = new int[MrzValidation.values().length];
        // Catching NoSuchFieldError means a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            caseIndices[MrzValidation.VALIDATE_IF_PRESENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            caseIndices[MrzValidation.VALIDATE_ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bribetra$dot$document$autocapture$MrzValidation = caseIndices;
    }
}
