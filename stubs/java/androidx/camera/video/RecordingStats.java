// Stand-in for CameraX (androidx.camera:camera-video) RecordingStats.
package androidx.camera.video;

public final class RecordingStats {

    private final long recordedDurationNanos;

    RecordingStats(long recordedDurationNanos) {
        this.recordedDurationNanos = recordedDurationNanos;
    }

    public long getRecordedDurationNanos() {
        return recordedDurationNanos;
    }
}
