/*
 * Turns a BGR or BGRA raw image into a byte array; each implementation chooses the encoding.
 */
package com.bribetra.dot.camera2;

import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.BgraRawImage;

import org.jetbrains.annotations.NotNull;

public abstract interface RawImageEncoder {
    @NotNull
    byte[] encode(@NotNull BgrRawImage image);

    @NotNull
    byte[] encode(@NotNull BgraRawImage image);
}
