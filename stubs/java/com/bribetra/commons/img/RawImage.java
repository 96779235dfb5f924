// Stands in for com.bribetra.commons.img.RawImage (the face SDK's image library, which no registry
// serves): an uncompressed image, its size and its pixel bytes.
package com.bribetra.commons.img;

public class RawImage {
    public final int width;
    public final int height;
    public final byte[] pixelData;

    public RawImage(int width, int height, byte[] pixelData) {
        this.width = width;
        this.height = height;
        this.pixelData = pixelData;
    }
}
