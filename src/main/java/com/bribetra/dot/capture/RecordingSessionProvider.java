/*
 * Creates RecordingSession instances backed by a CameraX Recorder; the private constructor leaves
 * INSTANCE as the only provider.
 */
package com.bribetra.dot.capture;

import androidx.camera.video.Recorder;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import strings.NativeReporter;

public final class RecordingSessionProvider {
    private RecordingSessionProvider() {}

    public static final RecordingSessionProvider INSTANCE = new RecordingSessionProvider();

    public final RecordingSession createSession(Recorder recorder) {
        int seed = Integer.parseInt(NativeReporter.a(42496));
        byte ch1 = (byte)(seed + 167);
        byte ch2 = (byte)(seed + 154);
        byte[] encoded = {ch1,
                ch2,
                (byte)(seed + 152),
                (byte)(seed + 164),
                ch1,
                (byte)(seed + 153),
                ch2,ch1};
        StringsKt.decodeToString(encoded);
        // Each call returns a new VideoRecorder, given an executor backed by the coroutine IO
        // dispatcher and the caller's recorder.
        return new VideoRecorder(ExecutorsKt.asExecutor(Dispatchers.getIO()), recorder);
    }
}
