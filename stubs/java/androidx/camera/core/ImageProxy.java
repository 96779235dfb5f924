// Stand-in for CameraX (androidx.camera:camera-core) ImageProxy, which no registry here serves:
// an image handed over by the camera, with only the members that the code calls.
package androidx.camera.core;

import android.graphics.Rect;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

    @Override
    void close();

    Rect getCropRect();

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** One plane of the image's pixel data. */
    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
