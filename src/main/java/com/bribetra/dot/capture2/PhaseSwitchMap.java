/*
 * Gives two Phase constants nonzero case numbers. Every other phase stays 0.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.autocapture.Phase;

// ordinal lookup table for switches over Phase
public abstract class PhaseSwitchMap {
    public static final int[] $SwitchMap$com$bribetra$dot$face$commons$autocapture$Phase;

    static {
        int[] map = new int[Phase.values().length];
        try {
            // Each try catches NoSuchFieldError, so the table still builds if a constant is absent
            // from the Phase class loaded at run time.
            map[Phase.PRE_CANDIDATE_SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Phase.CANDIDATE_SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bribetra$dot$face$commons$autocapture$Phase = map;
    }
}
