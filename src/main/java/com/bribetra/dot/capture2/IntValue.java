/*
 * Immutable, serializable holder for a single int value.
 */
package com.bribetra.dot.capture2;

import java.io.Serializable;

public final class IntValue implements Serializable {
   public final int value;

   public IntValue(int value) {
      this.value = value;
   }
}
