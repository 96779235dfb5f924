package com.bribetra.dot.samwrap;

import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;

import org.jetbrains.annotations.NotNull;

/**
 * Converts NV21 camera frames to upright BGRA images (BT.601 limited range) for a SAM session.
 */
public final class CloudLogLevel implements SensorSampleRequest {

    public final SamLibrary library;

    public CloudLogLevel(@NotNull SamLibrary library) {
        this.library = library;
    }

    @NotNull
    @Override
    public BgraRawImage convert(@NotNull Nv21Image image) {
        int width = image.getSize().getWidth();
        int height = image.getSize().getHeight();
        byte[] nv21 = image.getBytes();
        ImageRotation rotation = image.getRotation();
        boolean swap = rotation == ImageRotation.CLOCKWISE_90 || rotation == ImageRotation.CLOCKWISE_270;
        int outWidth = swap ? height : width;
        int outHeight = swap ? width : height;
        byte[] bgra = new byte[outWidth * outHeight * 4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = Math.max((nv21[y * width + x] & 0xFF) - 16, 0);
                int chroma = width * height + (y / 2) * width + (x / 2) * 2;
                int v = (nv21[chroma] & 0xFF) - 128;
                int u = (nv21[chroma + 1] & 0xFF) - 128;
                int outX;
                int outY;
                switch (rotation) {
                    case CLOCKWISE_90:
                        outX = height - 1 - y;
                        outY = x;
                        break;
                    case CLOCKWISE_180:
                        outX = width - 1 - x;
                        outY = height - 1 - y;
                        break;
                    case CLOCKWISE_270:
                        outX = y;
                        outY = width - 1 - x;
                        break;
                    default:
                        outX = x;
                        outY = y;
                }
                int offset = (outY * outWidth + outX) * 4;
                bgra[offset] = clamp(1.164 * luma + 2.018 * u);
                bgra[offset + 1] = clamp(1.164 * luma - 0.813 * v - 0.391 * u);
                bgra[offset + 2] = clamp(1.164 * luma + 1.596 * v);
                bgra[offset + 3] = (byte) 0xFF;
            }
        }
        return new BgraRawImage(new ImageSize(outWidth, outHeight), bgra);
    }

    private static byte clamp(double value) {
        return (byte) Math.min(255, Math.max(0, (int) Math.round(value)));
    }
}
