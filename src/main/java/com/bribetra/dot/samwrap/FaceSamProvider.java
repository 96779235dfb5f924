/*
 * Ties a face wrapper into a session: the same object serves as the session state that is
 * initialised and terminated and as the face-parts API.
 */
package com.bribetra.dot.samwrap;

import org.jetbrains.annotations.NotNull;

public final class FaceSamProvider extends SamProviderBase implements FacePartsSamBinding {
   public final FaceSamWrapper faceSam;


   public FaceSamProvider(@NotNull FaceSamWrapper faceSam) {
      super(faceSam);

      this.faceSam = faceSam;
   }

   @Override
   @NotNull
   public final FacePartsSamApi getApi() {
      return this.faceSam;
   }
}
