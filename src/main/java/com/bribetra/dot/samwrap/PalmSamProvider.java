/*
 * Binds a palm wrapper into a session, using one object both as the state that is opened and
 * closed and as the palm API.
 */
package com.bribetra.dot.samwrap;

import org.jetbrains.annotations.NotNull;

public final class PalmSamProvider extends SamProviderBase implements PalmSamBinding {
   public final PalmSamWrapper palmSam;


   public PalmSamProvider(@NotNull PalmSamWrapper palmSam) {
      super(palmSam);

      this.palmSam = palmSam;
   }

   @Override
   @NotNull
   public final PalmSamApi getApi() {
      return this.palmSam;
   }
}
