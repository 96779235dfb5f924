package com.bribetra.dot.camera2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.ImageFormat;
import android.graphics.Rect;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageProxyToNv21Test {

    private static ImageProxy.PlaneProxy plane(int rowStride, int pixelStride, byte... bytes) {
        return new ImageProxy.PlaneProxy() {
            private final ByteBuffer buffer = ByteBuffer.wrap(bytes);

            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }

    /** A 6x2 camera frame cropped to its right 4x2: Y rows first, then V and U taken in turns. */
    @Test
    public void cropOfAYuvFrameIsPackedAsNv21() {
        ImageProxy.PlaneProxy[] planes = {
                plane(6, 1, (byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5,
                        (byte) 6, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 11),
                plane(6, 2, (byte) 30, (byte) 0, (byte) 31, (byte) 0, (byte) 32, (byte) 0),
                plane(6, 2, (byte) 40, (byte) 0, (byte) 41, (byte) 0, (byte) 42, (byte) 0)};
        ImageProxy frame = new ImageProxy() {
            @Override public void close() { }
            @Override public Rect getCropRect() { return new Rect(2, 0, 6, 2); }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return 6; }
            @Override public int getHeight() { return 2; }
            @Override public PlaneProxy[] getPlanes() { return planes; }
            @Override public ImageInfo getImageInfo() {
                return new ImageInfo() {
                    @Override public long getTimestamp() { return 0; }
                    @Override public int getRotationDegrees() { return 90; }
                };
            }
        };

        Nv21Image image = new ImageProxyToNv21().convert(frame);

        assertArrayEquals(new byte[]{2, 3, 4, 5, 8, 9, 10, 11, 41, 31, 42, 32}, image.getBytes());
        assertEquals(ImageRotation.CLOCKWISE_90, image.getRotation());
        assertEquals(new ImageSize(4, 2), image.getSize());
    }
}
