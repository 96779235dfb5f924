/*
 * Gives each autocapture phase a switch case number: PRE_CANDIDATE_SELECTION becomes 1,
 * CANDIDATE_SELECTION becomes 2, and every other phase stays 0.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.autocapture.Phase;

public abstract class PhaseOrdinals {
    public static final int[] $SwitchMap$com$bribetra$dot$face$commons$autocapture$Phase;

    static {
        int[] ordinals = new int[Phase.values().length];
        try {
            ordinals[Phase.PRE_CANDIDATE_SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Phase.CANDIDATE_SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$bribetra$dot$face$commons$autocapture$Phase = ordinals;
    }
}
