/*
 * Warps a BGRA image to a target size through the SAM API. The input is converted into a SAM color
 * image, a blank SAM image of the target size is allocated, the native perspective warp writes
 * into it using the given matrix, and the result is converted back to BGRA. Both SAM images are
 * closed in finally blocks, the output one first. Any error thrown is passed to closeFinally, so a
 * failure during close is added as suppressed and does not replace the original error.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.sam.image.SamColorImage;
import com.bribetra.dot.samwrap.DocumentSamApi;
import com.bribetra.dot.samwrap.SamImageConverter;
import com.bribetra.dot.samwrap.SamImageExtractor;

import kotlin.jdk7.AutoCloseableKt;

/**
 * A warp call allocates and frees its own SAM images, so repeated calls share only the injected
 * SAM API.
 */
public final class PerspectiveWarper {
    public final DocumentSamApi sam;

    public PerspectiveWarper(@NonNull DocumentSamApi sam) {
        this.sam = sam;
    }

    @NonNull
    public final BgraRawImage warpPerspective(@NonNull BgraRawImage image,
                                              @NonNull int[] matrix,
                                              @NonNull ImageSize targetSize) {
        SamColorImage samColorImage = SamImageConverter.toSamImage(image);
        Throwable samColorImageError = null;

        BgraRawImage warpedImage;
        try {
            SamColorImage imgWarped = SamImageConverter.createBlankSamImage(targetSize);
            Throwable imgWarpedError = null;

            try {
                // Corners of the whole target image as x,y pairs, clockwise from the top-left. For
                // a 640×480 target: (0,0), (639,0), (639,479), (0,479).
                int[] quad = new int[]{0, 0, targetSize.getWidth() - 1, 0, targetSize.getWidth() - 1, targetSize.getHeight() - 1, 0, targetSize.getHeight() - 1};
                this.sam.samWarpPerspectiveC(samColorImage, matrix, imgWarped, quad, 0);
                // Converted while imgWarped is still open, since the finally block below closes
                // it.
                warpedImage = SamImageExtractor.toBgraRawImage(imgWarped);
            } catch (Throwable t) {
                imgWarpedError = t;
                throw t;
            } finally {
                AutoCloseableKt.closeFinally(imgWarped, imgWarpedError);
            }
        } catch (Throwable t) {
            samColorImageError = t;
            throw t;
        } finally {
            AutoCloseableKt.closeFinally(samColorImage, samColorImageError);
        }

        return warpedImage;
    }
}
