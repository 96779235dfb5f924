/*
 * Maps Phase ordinals to switch case numbers: PRE_CANDIDATE_SELECTION to 1, CANDIDATE_SELECTION to
 * 2, every other phase to 0; a NoSuchFieldError leaves that slot at 0.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.autocapture.Phase;

public abstract class PhaseSwitchMap3 {
   public static final int[] $SwitchMap$com$bribetra$dot$face$commons$autocapture$Phase;

   static {
      int[] map = new int[Phase.values().length];
      try {
         map[Phase.PRE_CANDIDATE_SELECTION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[Phase.CANDIDATE_SELECTION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$bribetra$dot$face$commons$autocapture$Phase = map;
   }
}
