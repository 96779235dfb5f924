// Stands in for com.bribetra.commons.img.RawBGRImage (the face SDK's image library, not served):
// an uncompressed image with three bytes a pixel, blue, green, red, row after row.
package com.bribetra.commons.img;

public class RawBGRImage extends RawImage {
    public RawBGRImage(int width, int height, byte[] pixelData) {
        super(width, height, pixelData);
    }
}
