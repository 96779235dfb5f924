/*
 * Copies a rectangular region of a three-plane camera frame into an ImageData that holds a packed
 * Y array and two quarter-size chroma arrays. convert places a fixed 200x200 region at the frame
 * centre and hands it to convertPoint. convertPoint validates evenness and bounds, then walks
 * every output pixel, reading luma through the row stride and chroma once per 2x2 block.
 */
package com.bribetra.dot.camera2;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.core.geometry.PointInt;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;

import java.nio.ByteBuffer;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ImageProxyCenterCropper implements FrameConverter {

    // Takes a 200x200 region from the centre of the frame.
    @Override
    public final ImageData convert(ImageProxy imageProxy) {
        ImageSize imageSize = new ImageSize(200, 200);

        int measuredImageWidth = imageProxy.getWidth();
        int desiredImageWidth = imageSize.getWidth();
        // Integer halving can give an odd offset, for example width 642 gives 321 - 100 = 221,
        // which convertPoint then rejects. Width 640 gives 220, and height 480 gives a y offset of
        // 140.
        int xOffset = measuredImageWidth / 2 - desiredImageWidth / 2;
        int measuredImageHeight = imageProxy.getHeight();
        int yOffset = measuredImageHeight / 2 - imageSize.getHeight() / 2;
        PointInt xy = new PointInt(xOffset, yOffset);
        return this.convertPoint(xy, imageSize, imageProxy);
    }

    // Copies the region at xy into separate Y, U and V arrays; xy and the size must be even and fit in the frame.
    @Override
    public final ImageData convertPoint(PointInt xy, ImageSize imageSize, ImageProxy imageProxy) {
        // Six guards run before any buffer is read, each throwing IllegalArgumentException: odd x,
        // odd y, odd width, odd height, and a region running past the right or bottom edge. Even
        // values are what let the chroma start and the quarter-size arrays line up exactly with
        // the 2x2 subsampling.
        if (xy.getX() % 2 != 0) {
            int base = Integer.parseInt(NativeReporter.get(46505));
            String message = StringsKt.decodeToString(new byte[]{(byte) (base + 225), (byte) (base + 226), (byte) (base + 207),
                    (byte) (base + 224), (byte) (base + 226), (byte) (base + 198), (byte) (base + 142),
                    (byte) (base + 219), (byte) (base + 227), (byte) (base + 225), (byte) (base + 226),
                    (byte) (base + 142), (byte) (base + 208), (byte) (base + 211), (byte) (base + 142),
                    (byte) (base + 211), (byte) (base + 228), (byte) (base + 211), (byte) (base + 220),
                    (byte) (base + 142), (byte) (base + 220), (byte) (base + 227), (byte) (base + 219),
                    (byte) (base + 208), (byte) (base + 211), (byte) (base + 224)});
            throw new IllegalArgumentException(message.toString());
        }
        if (xy.getY() % 2 != 0) {
            int base = Integer.parseInt(NativeReporter.get(46504));
            String message = StringsKt.decodeToString(new byte[]{(byte) (base + 165), (byte) (base + 166), (byte) (base + 147),
                    (byte) (base + 164), (byte) (base + 166), (byte) (base + 139), (byte) (base + 82),
                    (byte) (base + 159), (byte) (base + 167), (byte) (base + 165), (byte) (base + 166),
                    (byte) (base + 82), (byte) (base + 148), (byte) (base + 151), (byte) (base + 82),
                    (byte) (base + 151), (byte) (base + 168), (byte) (base + 151), (byte) (base + 160),
                    (byte) (base + 82), (byte) (base + 160), (byte) (base + 167), (byte) (base + 159),
                    (byte) (base + 148), (byte) (base + 151), (byte) (base + 164)});
            throw new IllegalArgumentException(message.toString());
        }
        if (imageSize.getWidth() % 2 != 0) {
            int base = Integer.parseInt(NativeReporter.get(46503));
            String message = StringsKt.decodeToString(new byte[]{(byte) (base + 65), (byte) (base + 80), (byte) (base + 77),
                    (byte) (base + 78), (byte) (base + 53), (byte) (base + 71), (byte) (base + 66),
                    (byte) (base + 82), (byte) (base + 70), (byte) (base - 2), (byte) (base + 75),
                    (byte) (base + 83), (byte) (base + 81), (byte) (base + 82), (byte) (base - 2),
                    (byte) (base + 64), (byte) (base + 67), (byte) (base - 2), (byte) (base + 67),
                    (byte) (base + 84), (byte) (base + 67), (byte) (base + 76), (byte) (base - 2),
                    (byte) (base + 76), (byte) (base + 83), (byte) (base + 75), (byte) (base + 64),
                    (byte) (base + 67), (byte) (base + 80)});
            throw new IllegalArgumentException(message.toString());
        }
        if (imageSize.getHeight() % 2 != 0) {
            int base = Integer.parseInt(NativeReporter.get(46502));
            String message = StringsKt.decodeToString(new byte[]{(byte) (base + 70), (byte) (base + 85), (byte) (base + 82),
                    (byte) (base + 83), (byte) (base + 43), (byte) (base + 72), (byte) (base + 76),
                    (byte) (base + 74), (byte) (base + 75), (byte) (base + 87), (byte) (base + 3),
                    (byte) (base + 80), (byte) (base + 88), (byte) (base + 86), (byte) (base + 87),
                    (byte) (base + 3), (byte) (base + 69), (byte) (base + 72), (byte) (base + 3),
                    (byte) (base + 72), (byte) (base + 89), (byte) (base + 72), (byte) (base + 81),
                    (byte) (base + 3), (byte) (base + 81), (byte) (base + 88), (byte) (base + 80),
                    (byte) (base + 69), (byte) (base + 72), (byte) (base + 85)});
            throw new IllegalArgumentException(message.toString());
        }
        // A region that ends exactly on the frame edge is allowed, since only a sum greater than
        // the frame width is rejected.
        if (imageSize.getWidth() + xy.getX() > imageProxy.getWidth()) {
            int base = Integer.parseInt(NativeReporter.get(46501));
            String message = StringsKt.decodeToString(new byte[]{(byte) (base + 94), (byte) (base + 109), (byte) (base + 106),
                    (byte) (base + 107), (byte) (base + 27), (byte) (base + 114), (byte) (base + 100),
                    (byte) (base + 95), (byte) (base + 111), (byte) (base + 99), (byte) (base + 27),
                    (byte) (base + 106), (byte) (base + 113), (byte) (base + 96), (byte) (base + 109),
                    (byte) (base + 97), (byte) (base + 103), (byte) (base + 106), (byte) (base + 114),
                    (byte) (base + 110), (byte) (base + 27), (byte) (base + 110), (byte) (base + 106),
                    (byte) (base + 112), (byte) (base + 109), (byte) (base + 94), (byte) (base + 96),
                    (byte) (base + 27), (byte) (base + 100), (byte) (base + 104), (byte) (base + 92),
                    (byte) (base + 98), (byte) (base + 96)});
            throw new IllegalArgumentException(message.toString());
        }
        if (imageSize.getHeight() + xy.getY() > imageProxy.getHeight()) {
            int base = Integer.parseInt(NativeReporter.get(46500));
            String message = StringsKt.decodeToString(new byte[]{(byte) (base + 134), (byte) (base + 149), (byte) (base + 146),
                    (byte) (base + 147), (byte) (base + 67), (byte) (base + 139), (byte) (base + 136),
                    (byte) (base + 140), (byte) (base + 138), (byte) (base + 139), (byte) (base + 151),
                    (byte) (base + 67), (byte) (base + 146), (byte) (base + 153), (byte) (base + 136),
                    (byte) (base + 149), (byte) (base + 137), (byte) (base + 143), (byte) (base + 146),
                    (byte) (base + 154), (byte) (base + 150), (byte) (base + 67), (byte) (base + 150),
                    (byte) (base + 146), (byte) (base + 152), (byte) (base + 149), (byte) (base + 134),
                    (byte) (base + 136), (byte) (base + 67), (byte) (base + 140), (byte) (base + 144),
                    (byte) (base + 132), (byte) (base + 138), (byte) (base + 136)});
            throw new IllegalArgumentException(message.toString());
        }

        // For 200x200 this gives 40000 luma bytes and 10000 bytes in each chroma array. The
        // division by 4 is exact because both sides are even.
        int pixelCount = ImageSizeExtKt.calculatePixelCount(imageSize);
        int chromaCount = pixelCount / 4;
        ImageData imageData = new ImageData(imageSize, new byte[pixelCount], new byte[chromaCount], new byte[chromaCount]);
        // Planes 0, 1 and 2 are read as Y, U and V, following the YUV_420_888 plane order of
        // ImageProxy.
        ByteBuffer yBuffer = imageProxy.getPlanes()[0].getBuffer();
        ByteBuffer uBuffer = imageProxy.getPlanes()[1].getBuffer();
        ByteBuffer vBuffer = imageProxy.getPlanes()[2].getBuffer();
        int yRowStride = imageProxy.getPlanes()[0].getRowStride();
        // Only plane 1's pixel and row strides are read; plane 2 is indexed with the same values,
        // so both chroma planes must share a layout.
        int uvPixelStride = imageProxy.getPlanes()[1].getPixelStride();
        int uvRowStride = imageProxy.getPlanes()[1].getRowStride();
        // With x 220, y 140 and a row stride of 640, this gives 220 + 140 * 640 = 89820.
        int yStart = xy.getX() + xy.getY() * yRowStride;
        // Because x and y are even, x * pixelStride / 2 equals (x / 2) * pixelStride, and likewise
        // for the row term. With pixel stride 2 and row stride 640, the start is 220 + 44800 =
        // 45020.
        int uvStart = xy.getX() * uvPixelStride / 2 + xy.getY() * uvRowStride / 2;
        int halfWidth = imageSize.getWidth() / 2;
        int height = imageSize.getHeight();
        for (int row = 0; row < height; row++) {
            boolean evenRow = row % 2 == 0;
            int width = imageSize.getWidth();
            for (int col = 0; col < width; col++) {
                // The destination is packed row-major with no padding, while the source adds
                // yRowStride per row, so any padding bytes at the end of each frame row are
                // skipped.
                int index = imageSize.getWidth() * row + col;
                imageData.getPixelData()[index] = yBuffer.get(row * yRowStride + yStart + col);
                boolean evenCol = col % 2 == 0;
                // Chroma is subsampled 2x2, so it is copied once per even row and column.
                if (evenRow && evenCol) {
                    int chromaCol = col / 2;
                    int chromaRow = row / 2;
                    // Each step of chromaCol advances by the pixel stride, so interleaved chroma
                    // (stride 2) and planar chroma (stride 1) are both handled. For row 2 and col
                    // 4 of a 200-wide crop, chromaRow is 1 and chromaCol is 2, giving targetIndex
                    // 100 + 2 = 102.
                    int sourceIndex = chromaCol * uvPixelStride + (chromaRow * uvRowStride + uvStart);
                    int targetIndex = chromaRow * halfWidth + chromaCol;
                    // U bytes go to the thumbnail array and V bytes to the metadata array, at the
                    // same index.
                    imageData.getThumbnailData()[targetIndex] = uBuffer.get(sourceIndex);
                    imageData.getMetadataBytes()[targetIndex] = vBuffer.get(sourceIndex);
                }
            }
        }
        return imageData;
    }
}
