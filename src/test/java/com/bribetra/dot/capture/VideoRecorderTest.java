package com.bribetra.dot.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoRecorderTest {

    /** A recording whose output is gone fails its result instead of leaving it pending. */
    @Test
    public void unreadableRecordingFailsItsResult() {
        File missing = new File(System.getProperty("java.io.tmpdir"), "missing-recording.mp4");
        VideoRecorder recorder = new VideoRecorder(Runnable::run, new Recorder());
        new Recorder().prepareRecording(null, new FileOutputOptions.Builder(missing).build())
                .start(Runnable::run, event -> VideoRecorder.onRecordEvent(recorder, null, missing, event)).stop();

        assertTrue(recorder.result.getCompletionExceptionOrNull() instanceof FileNotFoundException);
    }

    /** Reading the video stops the recording and gives what it wrote. */
    @Test(timeout = 20000)
    public void readingStopsTheRecording() throws Exception {
        File file = File.createTempFile("recording", ".mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        VideoRecorder recorder = new VideoRecorder(Runnable::run, new Recorder());
        recorder.recording = new Recorder().prepareRecording(null, new FileOutputOptions.Builder(file).build())
                .start(Runnable::run, event -> VideoRecorder.onRecordEvent(recorder, null, file, event));

        assertArrayEquals(new byte[]{1, 2, 3}, recorder.readBytes());
    }
}
