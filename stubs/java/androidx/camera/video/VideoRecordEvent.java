// Stand-in for CameraX (androidx.camera:camera-video) VideoRecordEvent: the events of a recording.
package androidx.camera.video;

public abstract class VideoRecordEvent {

    private final RecordingStats recordingStats;

    VideoRecordEvent(RecordingStats recordingStats) {
        this.recordingStats = recordingStats;
    }

    public RecordingStats getRecordingStats() {
        return recordingStats;
    }

    /** The recording has ended and its output is written. */
    public static final class Finalize extends VideoRecordEvent {

        private final OutputResults outputResults;

        Finalize(RecordingStats recordingStats, OutputResults outputResults) {
            super(recordingStats);
            this.outputResults = outputResults;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }
    }
}
