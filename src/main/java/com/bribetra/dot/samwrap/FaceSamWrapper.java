/*
 * Exposes the native face library's face-part detection as a method that throws instead of
 * returning a status code, alongside the init, terminate, conversion and crop calls inherited from
 * SamLibraryBase.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.face.FaceSamLibrary;
import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

public final class FaceSamWrapper extends SamLibraryBase implements FacePartsSamApi {
   public final FaceSamLibrary faceLibrary;


    public FaceSamWrapper(@NotNull FaceSamLibrary library) {
        super(library);

        this.faceLibrary = library;
    }


    @Override
    public final void samDetectFacePartsWithImageParameters(@NotNull SamColorImage foregroundImage, int leftEyeX, int leftEyeY, int rightEyeX, int rightEyeY, int modelType, @NotNull int[] leftEyeCoeffs, @NotNull int[] rightEyeCoeffs, @NotNull int[] noseBasePointCoeffs, @NotNull int[] leftMouthPointCoeffs, @NotNull int[] rightMouthPointCoeffs, @NotNull int[] mouthCenterPointCoeffs, @NotNull int[] faceLengthCoeffs, @NotNull int[] faceWithEarsWidth, @NotNull int[] rightEyeWidthCoeffs, @NotNull int[] leftEyeWidthCoeffs, @NotNull int[] mouthWidthCoeffs) {
        // All seventeen arguments go to the native call unchanged and in the same order, so the
        // image and every coefficient array are the caller's own references.
        int result = this.faceLibrary.samDetectFacePartsWithImageParameters(foregroundImage, leftEyeX, leftEyeY, rightEyeX, rightEyeY, modelType, leftEyeCoeffs, rightEyeCoeffs, noseBasePointCoeffs, leftMouthPointCoeffs, rightMouthPointCoeffs, mouthCenterPointCoeffs, faceLengthCoeffs, faceWithEarsWidth, rightEyeWidthCoeffs, leftEyeWidthCoeffs, mouthWidthCoeffs);
        // Zero is the only accepted status; any other value becomes a SamException carrying that
        // code, so callers never see the raw result.
        if(result != 0) {
            throw new SamException(result);
        }
    }


}
