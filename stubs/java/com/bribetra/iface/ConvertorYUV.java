// Stands in for com.bribetra.iface.ConvertorYUV (the face SDK's native face engine, not served):
// converts a camera frame in NV21 to a BGR image, turned by the frame's rotation and mirrored on
// request, with the BT.601 formulas that Android's camera frames use.
package com.bribetra.iface;

import com.bribetra.commons.img.RawBGRImage;

public final class ConvertorYUV {
    private static final ConvertorYUV INSTANCE = new ConvertorYUV();

    private ConvertorYUV() {
    }

    public static ConvertorYUV getInstance() {
        return INSTANCE;
    }

    /**
     * @param nv21 the Y plane, then the V and U samples interleaved for each 2x2 block
     * @param rotationDegrees 0, 90, 180 or 270, clockwise
     * @param mirror whether the turned image is flipped left to right
     */
    public RawBGRImage toBgrNV21(byte[] nv21, int width, int height, int rotationDegrees, boolean mirror) {
        int rotation = ((rotationDegrees % 360) + 360) % 360;
        if (rotation % 90 != 0) {
            throw new IllegalArgumentException("rotation " + rotationDegrees);
        }
        if (nv21.length < width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)) {
            throw new IllegalArgumentException("NV21 data too short for " + width + "x" + height);
        }
        boolean swap = rotation == 90 || rotation == 270;
        int outWidth = swap ? height : width;
        int outHeight = swap ? width : height;
        byte[] bgr = new byte[outWidth * outHeight * 3];
        int chroma = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xFF;
                int uv = chroma + (y / 2) * 2 * ((width + 1) / 2) + (x / 2) * 2;
                int v = (nv21[uv] & 0xFF) - 128;
                int u = (nv21[uv + 1] & 0xFF) - 128;
                int outX;
                int outY;
                switch (rotation) {
                    case 90:
                        outX = height - 1 - y;
                        outY = x;
                        break;
                    case 180:
                        outX = width - 1 - x;
                        outY = height - 1 - y;
                        break;
                    case 270:
                        outX = y;
                        outY = width - 1 - x;
                        break;
                    default:
                        outX = x;
                        outY = y;
                }
                if (mirror) {
                    outX = outWidth - 1 - outX;
                }
                int out = (outY * outWidth + outX) * 3;
                bgr[out] = clamp(luma + 1.772 * u);
                bgr[out + 1] = clamp(luma - 0.344136 * u - 0.714136 * v);
                bgr[out + 2] = clamp(luma + 1.402 * v);
            }
        }
        return new RawBGRImage(outWidth, outHeight, bgr);
    }

    private static byte clamp(double value) {
        long rounded = Math.round(value);
        return (byte) Math.max(0, Math.min(255, rounded));
    }
}
