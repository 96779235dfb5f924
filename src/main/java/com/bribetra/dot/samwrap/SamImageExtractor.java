package com.bribetra.dot.samwrap;

import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

/**
 * Copies a SAM image's native pixel buffer (four bytes per pixel) into a BGRA image.
 */
public final class SamImageExtractor {

    private SamImageExtractor() {
    }

    @NotNull
    public static BgraRawImage toBgraRawImage(@NotNull SamColorImage image) {
        byte[] bytes = image.imageArray.getByteArray(0L, image.width * image.height * 4);
        return new BgraRawImage(new ImageSize(image.width, image.height), bytes);
    }
}
