package com.bribetra.dot.capture;

import static org.junit.Assert.assertTrue;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recorder;

import java.io.File;
import java.io.FileNotFoundException;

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
}
