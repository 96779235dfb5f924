/*
 * Converts a camera ImageProxy into an Nv21Image that covers only the proxy's crop rectangle.
 * convert takes the size and rotation from the proxy and gets the bytes from packPlanes.
 * packPlanes copies the luma plane row by row and then fills the chroma region with V on even and
 * U on odd positions.
 */
package com.bribetra.dot.camera2;

import android.graphics.ImageFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;

import java.nio.ByteBuffer;

public class ImageProxyToNv21 implements Nv21Converter
{
    // Copies the cropped planes into one NV21 array: the Y plane first, then V and U interleaved.
    private byte[] packPlanes(ImageProxy imageProxy)
    {
        Rect cropRect = imageProxy.getCropRect();

        int imageFormat = imageProxy.getFormat();

        int rect_width = cropRect.width();
        int rect_height = cropRect.height();

        ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
        int offset = 0;
        int outputStride = 1;

        int pixelsCount = rect_width * rect_height;
        int pixelStride;
        // For YUV_420_888, getBitsPerPixel is 12, so a 640x480 crop needs 307200 * 12 / 8 = 460800
        // bytes: the luma area plus half as much chroma.
        byte[] nv21 = new byte[pixelsCount * ImageFormat.getBitsPerPixel(imageFormat) / 8];

        // Sized by the luma row stride, which also holds a chroma row of (w - 1) * pixelStride + 1
        // bytes when w is half the width.
        byte[] rowBuffer = new byte[planes[0].getRowStride()];
        ByteBuffer buffer;
        int rowStride;

        for (int i = 0; i < planes.length; i++)
        {
            switch(i) {
                case 0:
                    outputStride = 1;
                    offset = 0;
                    break;
                case 1:
                    outputStride = 2;
                    // U starts one byte after the luma area and V at its start; both step by 2,
                    // which yields the VU interleaving.
                    offset = pixelsCount + 1;
                    break;
                case 2:
                    outputStride = 2;
                    offset = pixelsCount;
                    break;
            }

            buffer = planes[i].getBuffer();
            rowStride = planes[i].getRowStride();
            pixelStride = planes[i].getPixelStride();
            // Chroma planes have half the resolution on each axis, so width, height and the crop
            // origin are halved for planes 1 and 2.
            int shift = (i == 0) ? 0 : 1;
            int w = rect_width >> shift;
            int h = rect_height >> shift;
            buffer.position(rowStride * (cropRect.top >> shift) + pixelStride * (cropRect.left >> shift));
            for (int row = 0; row < h; row++) {
                int length;

                // The bulk copy applies only to plane 0, since outputStride is 1 only there;
                // chroma always takes the per-byte path.
                if (pixelStride == 1 && outputStride == 1) {
                    buffer.get(nv21, offset, w);
                    offset += w;
                    length = w;
                } else {
                    length = (w - 1) * pixelStride + 1;
                    buffer.get(rowBuffer, 0, length);
                    for (int col = 0; col < w; col++) {
                        nv21[offset] = rowBuffer[col * pixelStride];
                        offset += outputStride;
                    }
                }
                // The jump is skipped after the last row because the buffer can end right after
                // that row's data, and moving the position past the limit throws.
                if (row < h - 1) {
                    buffer.position(buffer.position() + rowStride - length);
                }
            }
        }
        return nv21;
    }


    @NonNull
    @Override
    public Nv21Image convert(ImageProxy imageProxy)
    {
        Rect cropRect = imageProxy.getCropRect();
        ImageSize imageSize = new ImageSize(cropRect.width(), cropRect.height());
        // The rotation is stored alongside the pixels; the bytes themselves are not rotated.
        ImageRotation imageRotation = ImageRotation.of(imageProxy.getImageInfo().getRotationDegrees());
        byte[] nv21bytes = packPlanes(imageProxy);

        return new Nv21Image(imageSize, imageRotation, nv21bytes);
    }
}
