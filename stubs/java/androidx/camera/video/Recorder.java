// Stand-in for CameraX (androidx.camera:camera-video) Recorder. The camera is a device that is not
// here: a recording writes no frames; it ends in a Finalize event that names its output file and
// the time that it ran.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {

    public PendingRecording prepareRecording(Context context, FileOutputOptions outputOptions) {
        return new PendingRecording(outputOptions);
    }
}
