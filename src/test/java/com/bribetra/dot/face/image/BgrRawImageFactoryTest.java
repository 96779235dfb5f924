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

    private static ImageProxy frame(int width, Rect cropRect, ImageProxy.PlaneProxy... planes) {
        return new ImageProxy() {
            @Override public void close() { }
            @Override public Rect getCropRect() { return cropRect; }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return 2; }
            @Override public PlaneProxy[] getPlanes() { return planes; }
            @Override public ImageInfo getImageInfo() {
                return new ImageInfo() {
                    @Override public long getTimestamp() { return 0; }
                    @Override public int getRotationDegrees() { return 90; }
                };
            }
        };
    }

    private static void assertTurnedGreys(BgrRawImage image) {
        assertEquals(2, image.getSize().getWidth());
        assertEquals(4, image.getSize().getHeight());
        byte[] blue = new byte[8];
        for (int i = 0; i < 8; i++) {
            blue[i] = image.getBytes()[i * 3];
        }
        assertArrayEquals(new byte[]{50, 10, 60, 20, 70, 30, 80, 40}, blue);
    }

    /** A grey 4x2 camera frame, turned 90 degrees, becomes a 2x4 BGR image of the same greys. */
    @Test
    public void cameraFrameBecomesTurnedBgrImage() {
        byte[] neutral = {(byte) 128, 0, (byte) 128, 0};
        ImageProxy frame = frame(4, new Rect(0, 0, 4, 2),
                plane(4, 1, new byte[]{10, 20, 30, 40, 50, 60, 70, 80}), plane(4, 2, neutral), plane(4, 2, neutral.clone()));

        assertTurnedGreys(BgrRawImageFactory.create(frame));
    }

    /** A 6x2 frame cropped to its right 4x2 becomes the 2x4 image of the crop alone. */
    @Test
    public void croppedFrameBecomesImageOfTheCrop() {
        byte[] neutral = {(byte) 128, 0, (byte) 128, 0, (byte) 128, 0};
        ImageProxy frame = frame(6, new Rect(2, 0, 6, 2),
                plane(6, 1, new byte[]{0, 0, 10, 20, 30, 40, 0, 0, 50, 60, 70, 80}), plane(6, 2, neutral), plane(6, 2, neutral.clone()));

        assertTurnedGreys(BgrRawImageFactory.create(frame));
    }
}
