package com.bribetra.dot.face.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.ImageFormat;
import android.graphics.Rect;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.bribetra.dot.image.BgrRawImage;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BgrRawImageFactoryTest {

    private static ImageProxy.PlaneProxy plane(int rowStride, int pixelStride, byte[] bytes) {
        return new ImageProxy.PlaneProxy() {
            private final ByteBuffer buffer = ByteBuffer.wrap(bytes);

            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }

    /** A grey 4x2 camera frame, turned 90 degrees, becomes a 2x4 BGR image of the same greys. */
    @Test
    public void cameraFrameBecomesTurnedBgrImage() {
        byte[] neutral = {(byte) 128, 0, (byte) 128, 0};
        ImageProxy.PlaneProxy[] planes = {
                plane(4, 1, new byte[]{10, 20, 30, 40, 50, 60, 70, 80}), plane(4, 2, neutral), plane(4, 2, neutral.clone())};
        ImageProxy frame = new ImageProxy() {
            @Override public void close() { }
            @Override public Rect getCropRect() { return new Rect(0, 0, 4, 2); }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return 4; }
            @Override public int getHeight() { return 2; }
            @Override public PlaneProxy[] getPlanes() { return planes; }
            @Override public ImageInfo getImageInfo() {
                return new ImageInfo() {
                    @Override public long getTimestamp() { return 0; }
                    @Override public int getRotationDegrees() { return 90; }
                };
            }
        };

        BgrRawImage image = BgrRawImageFactory.create(frame);

        assertEquals(2, image.getSize().getWidth());
        assertEquals(4, image.getSize().getHeight());
        byte[] blue = new byte[8];
        for (int i = 0; i < 8; i++) {
            blue[i] = image.getBytes()[i * 3];
        }
        assertArrayEquals(new byte[]{50, 10, 60, 20, 70, 30, 80, 40}, blue);
    }
}
