/*
 * Pipeline stage that handles one frame in several steps. It records the frame's timestamp on the
 * pipeline and reads the corner at the head of the pipeline's queue. It reports that corner as the
 * liveness dot position to the first track of the liveness session. It then switches the pipeline
 * to its match stage and passes the same frame back to the pipeline within the same call. reset
 * throws on every call.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.liveness.eyegaze.Corner;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FrameTracker implements ImageProcessor {
    public final FramePipeline tracker;
    public final LivenessTracker gazeState;

    @Override
    public final EyeGazeCaptureState process(FrameData2 frame) {
        Integer.parseInt(NativeReporter.lookup(65428));
        StringsKt.decodeToString(new byte[]{});
        // The frame timestamp is stored on the pipeline and kept locally in one step, for the
        // elapsed-time calculation below.
        long timestamp = tracker.lastTimestamp = frame.getTimestampNanos();
        // peek leaves the corner in the queue. An empty queue yields null, and the getX call below
        // then throws NullPointerException. A head that is not a Corner fails the cast with
        // ClassCastException.
        Corner corner = (Corner) tracker.queue.peek();
        String string = NativeReporter.lookup(65429);
        Integer number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+54),(byte)(number+66),(byte)(number+69),(byte)(number+65),(byte)(number+56),(byte)(number+69)});
        TrackSession2 session = gazeState.session;
        string = NativeReporter.lookup(65430);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+215),(byte)(number+227),(byte)(number+230),(byte)(number+226),(byte)(number+217),(byte)(number+230)});
        // Elapsed time is the frame timestamp minus the session's trackId. For example, 5000000000
        // minus 2000000000 gives 3000000000.
        long elapsed = timestamp - session.trackId;
        // Both coordinates are multiplied by 100 before reporting, and only tracks[0] is updated,
        // so the array needs at least one element.
        session.tracks[0].setLivenessDotPosition(corner.getX() * 100,
                corner.getY() * 100, elapsed);
        // The match stage is set before the frame is passed back, so the next call runs with that
        // stage in place.
        tracker.setProcessor(tracker.matchStage);
        return tracker.process(frame);
    }

    @Override
    public final void reset() {
        String string = NativeReporter.lookup(65431);
        Integer number = Integer.parseInt(string);
        // reset throws IllegalStateException on every call, with a message built from a looked-up
        // value, so this stage cannot be reset.
        String message = StringsKt.decodeToString(new byte[]{(byte)(number+30),(byte)(number+60),(byte)(number+73),(byte)(number+73),(byte)(number+74),(byte)(number+79),(byte)(number-5),(byte)(number+77),(byte)(number+64),(byte)(number+76),(byte)(number+80),(byte)(number+64),(byte)(number+78),(byte)(number+79),(byte)(number-5),(byte)(number+78),(byte)(number+64),(byte)(number+66),(byte)(number+72),(byte)(number+64),(byte)(number+73),(byte)(number+79),(byte)(number-5),(byte)(number+62),(byte)(number+60),(byte)(number+75),(byte)(number+79),(byte)(number+80),(byte)(number+77),(byte)(number+64),(byte)(number-5),(byte)(number+68),(byte)(number+73),(byte)(number-5),(byte)(number+78),(byte)(number+64),(byte)(number+66),(byte)(number+72),(byte)(number+64),(byte)(number+73),(byte)(number+79),(byte)(number-5),(byte)(number+62),(byte)(number+60),(byte)(number+75),(byte)(number+79),(byte)(number+80),(byte)(number+77),(byte)(number+64),(byte)(number-5),(byte)(number+77),(byte)(number+64),(byte)(number+76),(byte)(number+80),(byte)(number+64),(byte)(number+78),(byte)(number+79),(byte)(number+64),(byte)(number+63),(byte)(number-5),(byte)(number+78),(byte)(number+79),(byte)(number+60),(byte)(number+79),(byte)(number+64),(byte)(number+9)});
        throw new IllegalStateException(message);
    }
    
    public FrameTracker(FramePipeline tracker, LivenessTracker client) {
        String string = NativeReporter.lookup(65426);
        Integer number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+226),(byte)(number+246),(byte)(number+226),(byte)(number+196),(byte)(number+222),(byte)(number+247),(byte)(number+226),(byte)(number+201),(byte)(number+230),(byte)(number+243),(byte)(number+226),(byte)(number+235),(byte)(number+226),(byte)(number+240),(byte)(number+240),(byte)(number+192),(byte)(number+236),(byte)(number+235),(byte)(number+241),(byte)(number+226),(byte)(number+245),(byte)(number+241)});
        string = NativeReporter.lookup(65427);
        number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+198),(byte)(number+180),(byte)(number+192),(byte)(number+195),(byte)(number+191),(byte)(number+184),(byte)(number+163),(byte)(number+197),(byte)(number+194),(byte)(number+182),(byte)(number+184),(byte)(number+198),(byte)(number+198),(byte)(number+194),(byte)(number+197)});
        this.tracker = tracker;
        this.gazeState = client;
    }
}
