/*
 * Converts a camera ImageProxy into an Nv21Image covering only its crop rectangle, tagged with the
 * rotation from the image info. Each plane is copied row by row into one output array: luma first
 * at full resolution, then the two chroma planes at half width and half height, interleaved after
 * it.
 */
package com.bribetra.dot.capture2;

import android.graphics.ImageFormat;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageProxyConverter {
    /** Copies the crop region of a planar YUV ImageProxy into an NV21 buffer, dropping row and pixel padding. */
    public final Nv21Image toNv21(ImageProxy imageProxy) {
        Rect cropRect = imageProxy.getCropRect();
        ImageSize size = new ImageSize(cropRect.width(), cropRect.height());
        ImageRotation imageRotation = ImageRotation.of(imageProxy.getImageInfo().getRotationDegrees());

        int format = imageProxy.getFormat();
        int width = cropRect.width();
        int height = cropRect.height();
        ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
        int ySize = width * height;
        // For YUV_420_888, getBitsPerPixel gives 12, so a 640x480 crop yields 307200 luma bytes
        // and an output of 460800 bytes.
        int outputSize = ySize * ImageFormat.getBitsPerPixel(format) / 8;
        byte[] nv21 = new byte[outputSize];
        // A scratch row sized from plane 0's stride and reused by the strided copies, each of
        // which reads at most (w-1)*pixelStride+1 bytes per row.
        byte[] rowData = new byte[planes[0].getRowStride()];
        int channelOffset = 0;
        int outputStride = 1;
        for (int i = 0; i < planes.length; i++) {
            // Y goes first; V and U are interleaved after it, V first
            switch (i) {
                case 0:
                    channelOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    // Plane 1 fills the odd positions after the luma bytes and plane 2 the even
                    // ones; the step of 2 leaves room for the other plane.
                    channelOffset = ySize + 1;
                    outputStride = 2;
                    break;
                case 2:
                    channelOffset = ySize;
                    outputStride = 2;
                    break;
            }
            ByteBuffer buffer = planes[i].getBuffer();
            int rowStride = planes[i].getRowStride();
            int pixelStride = planes[i].getPixelStride();
            // Chroma is subsampled by two in each direction, so a 640x480 crop reads 320x240
            // samples from planes 1 and 2, and odd sizes round down.
            int w = (i == 0) ? width : width >> 1;
            int h = (i == 0) ? height : height >> 1;

            int top = (i == 0) ? cropRect.top : cropRect.top >> 1;
            int left = (i == 0) ? cropRect.left : cropRect.left >> 1;
            ((Buffer) buffer).position(rowStride * top + pixelStride * left);
            for (int row = 0; row < h; row++) {
                int length;
                // The bulk copy applies only to a tightly packed luma plane; chroma always takes
                // the per-sample path because its outputStride is 2.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w;
                    buffer.get(nv21, channelOffset, length);
                    channelOffset += length;
                } else {
                    // Reads only up to the last sample rather than a whole row stride, because a
                    // plane buffer may end right after the last sample of its final row; with
                    // w=320 and pixelStride 2 this is 639 bytes.
                    length = (w - 1) * pixelStride + 1;
                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < w; col++) {
                        nv21[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }
                // The skip to the next row is left out after the last row, since it could move the
                // position past the buffer's limit.
                if (row < h - 1) {
                    ((Buffer) buffer).position(buffer.position() + rowStride - length);
                }
            }
        }
        return new Nv21Image(size, imageRotation, nv21);
    }
}
