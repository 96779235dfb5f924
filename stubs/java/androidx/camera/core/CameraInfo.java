// Stand-in for CameraX (androidx.camera:camera-core) CameraInfo: facts about a camera device.
package androidx.camera.core;

public interface CameraInfo {
    int getSensorRotationDegrees(int relativeRotation);
}
