// Stand-in for CameraX (androidx.camera:camera-core) ImageInfo: metadata of one camera image.
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
