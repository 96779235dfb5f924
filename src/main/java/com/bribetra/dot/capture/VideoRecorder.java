/*
 * Records video with CameraX into a temporary file and hands the bytes back through the result
 * deferred. initialize starts a recording only while none is held. On the Finalize event the
 * output is read, or transcoded when it runs past 8000 ms. The temp file is then deleted, and
 * result is completed with the bytes or the error. readBytes blocks the calling thread while a
 * RecordingStopper produces the byte array.
 */
package com.bribetra.dot.capture;

import android.content.Context;
import android.net.Uri;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.net.UriKt;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import strings.NativeReporter;

public final class VideoRecorder implements RecordingSession {
    public final Executor executor;
    public final Recorder recorder;
    public final RecordingState state;
    /**
     * Completed by onRecordEvent with the bytes or the failure; a CompletableDeferred ignores any
     * later completion.
     */
    public final CompletableDeferred result;
    /**
     * Null until startRecording succeeds; initialize checks it so repeated calls start no second
     * recording.
     */
    public Recording recording;

    public VideoRecorder(Executor executor, Recorder recorder) {
        this.executor = executor;
        this.recorder = recorder;
        state = new RecordingState();
        result = CompletableDeferredKt.CompletableDeferred((Job) null);
    }

    public final void startRecording(final Context context) {
        try {
            int prefixBase = Integer.parseInt(NativeReporter.lookup(43492));
            String prefix = StringsKt.decodeToString(new byte[]{});
            int suffixBase = Integer.parseInt(NativeReporter.lookup(43493));
            final File file = File.createTempFile(prefix,
                    StringsKt.decodeToString(new byte[]{}));
            FileOutputOptions outputOptions = (new FileOutputOptions.Builder(file)).build();
            // The event callback runs on executor and captures the context and temp file, so the
            // Finalize handler can read and delete it.
            recording = recorder.prepareRecording(context, outputOptions).start(executor, event -> {
                onRecordEvent(this, context, file, event);
            });
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from createTempFile, is rethrown
            // unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void initialize(Context context) {
        if (recording == null) {
            startRecording(context);
        }
    }

    @Override
    public final byte[] readBytes() {
        try {
            // Blocks the calling thread until RecordingStopper.stop returns, then casts its result
            // to byte[].
            return (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) -> new RecordingStopper(this).stop((Continuation) continuation));
        } catch (InterruptedException e) {
            throw rethrow(e);
        }
    }

    public static final void onRecordEvent(VideoRecorder videoRecorder, Context context, File file, VideoRecordEvent event) {
        if (event instanceof VideoRecordEvent.Finalize) {
            RecordingState state = videoRecorder.state;
            Uri uri = ((VideoRecordEvent.Finalize) event).getOutputResults().getOutputUri();

            // Converts nanoseconds to milliseconds: 12,500,000,000 ns gives 12500 ms.
            long durationMs = ((VideoRecordEvent.Finalize) event)
                    .getRecordingStats().getRecordedDurationNanos() / 1000000L;

            // Recordings longer than 8000 ms go through ClipTranscoder, starting 8000 ms before the end.
            byte[] bytes;
            try {
                // For example, 12500 ms passes 4500 to ClipTranscoder, while exactly 8000 ms is
                // read whole because the test is strictly greater.
                bytes = durationMs > 8000L
                        ? (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                                (Function2) (scope, continuation) -> new ClipTranscoder(context, uri, durationMs - 8000L).transcode((Continuation) continuation))
                        : FilesKt.readBytes(UriKt.toFile(uri));
            } catch (Throwable thrown) {
                // Returns early, so the complete call below is skipped.
                videoRecorder.result.completeExceptionally(thrown);
                return;
            } finally {
                // Deletes the temp file on both paths, after reading or transcoding has finished.
                file.delete();
            }
            videoRecorder.result.complete(bytes);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged; the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
