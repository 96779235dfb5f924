/*
 * Turns the native palm library's palm detection into a call that throws on failure, alongside the
 * shared calls inherited from SamLibraryBase.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.image.SamColorImage;
import com.bribetra.dot.sam.palm.PalmSamLibrary;

import org.jetbrains.annotations.NotNull;

public final class PalmSamWrapper extends SamLibraryBase implements PalmSamApi {
   public final PalmSamLibrary palmLibrary;


    public PalmSamWrapper(@NotNull PalmSamLibrary library) {
        super(library);

        this.palmLibrary = library;
    }


    @Override
    public final void samDetectPalmWithImageParameters(@NotNull SamColorImage foregroundImage, int overallLength, int overallWidth, int modelType, @NotNull int[] palmBounds, @NotNull int[] palmLengthCoefficients, @NotNull int[] palmWidthCoefficients, @NotNull int[] palmThicknessCoefficients, @NotNull int[] tmpCoeffs) {
        int result = this.palmLibrary.samDetectPalmWithImageParameters(foregroundImage, overallLength, overallWidth, modelType, palmBounds, palmLengthCoefficients, palmWidthCoefficients, palmThicknessCoefficients, tmpCoeffs);
        // Only a zero status counts as success; any other code is raised as a SamException, and
        // the arrays handed to the native call are the caller's own.
        if(result != 0) {
            throw new SamException(result);
        }
    }


}
