// Stand-in for CameraX (androidx.camera:camera-video) VideoCapture: the video use case, holding its output.
package androidx.camera.video;

public final class VideoCapture<T> {

    private final T output;

    private VideoCapture(T output) {
        this.output = output;
    }

    public static <T> VideoCapture<T> withOutput(T output) {
        return new VideoCapture<>(output);
    }

    public T getOutput() {
        return output;
    }
}
