// Stand-in for CameraX (androidx.camera:camera-video) Recording: a running recording; stop() ends it
// with a Finalize event on the listener's executor.
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {

    private final FileOutputOptions outputOptions;

    private final Executor executor;

    private final Consumer<VideoRecordEvent> listener;

    private final long startNanos = System.nanoTime();

    private boolean stopped;

    Recording(FileOutputOptions outputOptions, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.outputOptions = outputOptions;
        this.executor = executor;
        this.listener = listener;
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        VideoRecordEvent event = new VideoRecordEvent.Finalize(
                new RecordingStats(System.nanoTime() - startNanos),
                new OutputResults(Uri.fromFile(outputOptions.getFile())));
        executor.execute(() -> listener.accept(event));
    }

    @Override
    public void close() {
        stop();
    }
}
