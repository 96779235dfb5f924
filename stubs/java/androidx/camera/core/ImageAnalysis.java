// Stand-in for CameraX (androidx.camera:camera-core) ImageAnalysis: only its Analyzer callback,
// which receives each camera frame.
package androidx.camera.core;

public final class ImageAnalysis {

    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
