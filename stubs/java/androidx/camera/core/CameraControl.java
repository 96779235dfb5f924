// Stand-in for CameraX (androidx.camera:camera-core) CameraControl: controls of a camera device.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
