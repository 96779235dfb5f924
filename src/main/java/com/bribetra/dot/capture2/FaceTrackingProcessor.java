/*
 * Turns each camera frame into a FrameSnapshot in four steps: crop the frame to a fixed region,
 * pass the crop through a stateful face tracker, combine the result with the frame's tilt angles,
 * and tag it with the condition names the annotator reports. The TrackSession is shared across
 * calls. The first frame stores the session's start time and sets the tracker's size and timing
 * parameters. Every later frame is tracked relative to that start time. Frames for one session are
 * therefore expected through create in time order, and close ends the session.
 */
package com.bribetra.dot.capture2;

import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.core.validation.IntervalFloat;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.iface.Face;
import com.bribetra.iface.IFaceHandler;
import com.bribetra.iface.Track;
import com.bribetra.iface.enums.Parameter;
import com.bribetra.iface.enums.TrackDetectionSelection;
import com.bribetra.iface.enums.TrackState;
import com.bribetra.iface.enums.TrackType;

import java.util.ArrayList;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceTrackingProcessor implements SessionFactory {

    /**
     * Wrapped with every cropped image into a FaceImage. The tracker's minimum and maximum object
     * sizes are derived from it on the first frame only.
     */
    public final IntervalDouble sizeRange;

    /**
     * Part of each incoming frame that is kept. All later coordinates and sizes refer to the
     * cropped image, not the full frame.
     */
    public final RectangleDouble region;

    public final ImageCropper cropper;

    /**
     * Holds the handler, the reusable tracks array, the start timestamp and the face converter.
     * create writes to it without locking.
     */
    public final TrackSession session;

    /**
     * Produces the list of condition names attached to every snapshot, whether or not a face was
     * found.
     */
    public final ConditionCollector annotator;

    public FaceTrackingProcessor(IntervalDouble sizeRange,
                                 RectangleDouble region,
                                 ImageCropper cropper,
                                 TrackSession session,
                                 ConditionCollector annotator) {
        String base = NativeReporter.get(68476);
        int parseInt = Integer.parseInt(base);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 91), (byte) (parseInt + 86), (byte) (parseInt + 88), (byte) (parseInt + 90), (byte) (parseInt + 72), (byte) (parseInt + 94), (byte) (parseInt + 111), (byte) (parseInt + 90), (byte) (parseInt + 71), (byte) (parseInt + 86), (byte) (parseInt + 105), (byte) (parseInt + 94), (byte) (parseInt + 100), (byte) (parseInt + 62), (byte) (parseInt + 99), (byte) (parseInt + 105), (byte) (parseInt + 90), (byte) (parseInt + 103), (byte) (parseInt + 107), (byte) (parseInt + 86), (byte) (parseInt + 97)});
        int parseInt2 = Integer.parseInt(base);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 94), (byte) (parseInt2 + 98), (byte) (parseInt2 + 86), (byte) (parseInt2 + 92), (byte) (parseInt2 + 90), (byte) (parseInt2 + 56), (byte) (parseInt2 + 103), (byte) (parseInt2 + 100), (byte) (parseInt2 + 101), (byte) (parseInt2 + 101), (byte) (parseInt2 + 90), (byte) (parseInt2 + 103)});
        int parseInt3 = Integer.parseInt(NativeReporter.get(68477));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 84), (byte) (parseInt3 + 79), (byte) (parseInt3 + 81), (byte) (parseInt3 + 83), (byte) (parseInt3 + 66), (byte) (parseInt3 + 96), (byte) (parseInt3 + 79), (byte) (parseInt3 + 81), (byte) (parseInt3 + 89), (byte) (parseInt3 + 83), (byte) (parseInt3 + 96)});
        int parseInt4 = Integer.parseInt(NativeReporter.get(68478));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 43), (byte) (parseInt4 + 55), (byte) (parseInt4 + 38), (byte) (parseInt4 + 50), (byte) (parseInt4 + 42), (byte) (parseInt4 + 21), (byte) (parseInt4 + 38), (byte) (parseInt4 + 55), (byte) (parseInt4 + 38), (byte) (parseInt4 + 50), (byte) (parseInt4 + 42), (byte) (parseInt4 + 57), (byte) (parseInt4 + 42), (byte) (parseInt4 + 55), (byte) (parseInt4 + 56), (byte) (parseInt4 + 10), (byte) (parseInt4 + 59), (byte) (parseInt4 + 38), (byte) (parseInt4 + 49), (byte) (parseInt4 + 58), (byte) (parseInt4 + 38), (byte) (parseInt4 + 57), (byte) (parseInt4 + 52), (byte) (parseInt4 + 55)});
        this.sizeRange = sizeRange;
        this.region = region;
        this.cropper = cropper;
        this.session = session;
        this.annotator = annotator;
    }

    @Override
    public FrameSnapshot create(FrameState state) {
        int parseInt = Integer.parseInt(NativeReporter.get(68479));
        StringsKt.decodeToString(new byte[0]);
        // Cropping comes first, so the tracker, the face coordinates and the condition checks all
        // see the same image.
        BgrRawImage cropped = cropper.cropImage(state.getImage(), region);
        long timestamp = state.getTimestamp();
        FaceImage face = new FaceImage(cropped, sizeRange);
        TrackSession session = this.session;
        String base = NativeReporter.get(68480);
        int parseInt2 = Integer.parseInt(base);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 61), (byte) (parseInt2 + 56), (byte) (parseInt2 + 58), (byte) (parseInt2 + 60), (byte) (parseInt2 + 32), (byte) (parseInt2 + 68), (byte) (parseInt2 + 56), (byte) (parseInt2 + 62), (byte) (parseInt2 + 60)});
        // The BASE module check runs on every frame, before the tracker is touched.
        ModuleValidator.requireModules(ModuleGroup.BASE);
        // the tracker is configured once, on the first frame of the session
        if (session.timestamp == null) {
            // Storing the start time marks the session as configured. It also becomes the zero
            // point for the relative timestamps passed to track.
            session.timestamp = Long.valueOf(timestamp);

            // The bounds come from the first frame's FaceImage only. Later frames with a different
            // crop size keep these first values.
            IntervalFloat faceInterval = FaceSizeIntervals.faceSizeInterval(face);

            // The tracker takes parameters as strings, so the float bounds are rounded to whole
            // numbers. For example, a range of 63.4 to 210.6 becomes "63" and "211".
            String valueOf = String.valueOf(MathKt.roundToInt(faceInterval.getMin()));
            String valueOf2 = String.valueOf(MathKt.roundToInt(faceInterval.getMax()));

            session.handler.setParam(Parameter.TRACK_MIN_OBJECT_SIZE, valueOf);
            session.handler.setParam(Parameter.TRACK_MAX_OBJECT_SIZE, valueOf2);
            IFaceHandler iFaceHandler = session.handler;
            Parameter parameter = Parameter.TRACK_DISCOVERY_FREQUENCE_MS;
            int parseInt3 = Integer.parseInt(NativeReporter.get(68481));
            iFaceHandler.setParam(parameter, StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 155), (byte) (parseInt3 + 150), (byte) (parseInt3 + 150)}));
            IFaceHandler iFaceHandler2 = session.handler;
            Parameter parameter2 = Parameter.TRACK_DEEP_TRACK;
            int parseInt4 = Integer.parseInt(NativeReporter.get(68482));
            iFaceHandler2.setParam(parameter2, StringsKt.decodeToString(new byte[0]));
            // Besides the typed Parameter keys, two more settings go to the handler by string name
            // through the same setParam call.
            IFaceHandler iFaceHandler3 = session.handler;
            int keyBase = Integer.parseInt(base);
            String paramName = StringsKt.decodeToString(new byte[]{(byte) (keyBase + 71), (byte) (keyBase + 56), (byte) (keyBase + 5), (byte) (keyBase + 60), (byte) (keyBase + 69), (byte) (keyBase + 56), (byte) (keyBase + 57), (byte) (keyBase + 67), (byte) (keyBase + 60), (byte) (keyBase + 54), (byte) (keyBase + 74), (byte) (keyBase + 60), (byte) (keyBase + 75), (byte) (keyBase + 54), (byte) (keyBase + 71), (byte) (keyBase + 73), (byte) (keyBase + 64), (byte) (keyBase + 77), (byte) (keyBase + 56), (byte) (keyBase + 75), (byte) (keyBase + 60), (byte) (keyBase + 54), (byte) (keyBase + 71), (byte) (keyBase + 56), (byte) (keyBase + 73), (byte) (keyBase + 56), (byte) (keyBase + 68), (byte) (keyBase + 74)});
            int parseInt5 = Integer.parseInt(NativeReporter.get(68483));
            iFaceHandler3.setParam(paramName, StringsKt.decodeToString(new byte[0]));
            IFaceHandler iFaceHandler4 = session.handler;
            int parseInt6 = Integer.parseInt(NativeReporter.get(68484));
            String paramName2 = StringsKt.decodeToString(new byte[]{(byte) (parseInt6 + 215), (byte) (parseInt6 + 213), (byte) (parseInt6 + 196), (byte) (parseInt6 + 198), (byte) (parseInt6 + 206), (byte) (parseInt6 + 145), (byte) (parseInt6 + 199), (byte) (parseInt6 + 204), (byte) (parseInt6 + 214), (byte) (parseInt6 + 196), (byte) (parseInt6 + 197), (byte) (parseInt6 + 207), (byte) (parseInt6 + 200), (byte) (parseInt6 + 194), (byte) (parseInt6 + 208), (byte) (parseInt6 + 214)});
            int parseInt7 = Integer.parseInt(NativeReporter.get(68485));
            iFaceHandler4.setParam(paramName2, StringsKt.decodeToString(new byte[0]));
        }
        // The tracker gets the image held inside FaceImage, converted to the RawBGRImage type the
        // handler takes.
        BgrRawImage bgrRawImage = face.getBgrRawImage();
        RawBGRImage rawBgr = BgrToRawConverter.toRawBGRImage(bgrRawImage);
        // Timestamps are relative to the first frame, so the first call passes 0. A start of 1000
        // and a current timestamp of 1040 give 40.
        long timestampMs = timestamp - session.timestamp;
        // track fills the session's tracks array in place. Only slot 0 is read afterwards, so at
        // most one tracked object is reported per frame.
        session.handler.track(rawBgr, timestampMs, session.tracks);
        // The cropped image's size, used by the converter to place the detected face.
        ImageSize size = bgrRawImage.getSize();
        Track track = session.tracks[0];
        FaceSnapshot faceSnapshot;
        TrackState trackState = track.getState();
        int stateCase;
        // a missing state falls through to the empty snapshot
        if (trackState == null) {
            stateCase = -1;
        } else {
            // stateCase is 1 for TRACKED, 2 for LOST, 0 for any other state and -1 for a missing
            // state. Only case 1 can produce a face.
            stateCase = trackState == TrackState.TRACKED ? 1 : trackState == TrackState.LOST ? 2 : 0;
        }
        if (stateCase != 1) {
            if (stateCase == 2) {
                // A lost track is cleaned before the frame is reported with no face. Other
                // non-tracked states leave the track untouched.
                track.clean();
                faceSnapshot = new FaceSnapshot();
            } else {
                faceSnapshot = new FaceSnapshot();
            }
        } else if (track.getType() == TrackType.FACE) {
            Face face2 = track.getFace(TrackDetectionSelection.LAST);
            if (face2 == null) {
                faceSnapshot = new FaceSnapshot();
            } else {
                // The same wrapper is both converted into a detection and kept as the snapshot's
                // metadata, so both describe one face.
                FaceWrapper wrapper = new FaceWrapper(face2);
                faceSnapshot = new FaceSnapshot(
                        session.faceConverter.detectFace(size, wrapper, session.query), wrapper);
            }
        } else {
            faceSnapshot = new FaceSnapshot();
        }
        // Combines the face-level result with the cropped size and the frame's tilt angles.
        // Quality rules such as TiltAngleFilter read these angles.
        FaceSnapshot2 faceSnapshot2 = new FaceSnapshot2(cropped.getSize(), faceSnapshot.face, state.getTiltAngles());
        // Empty snapshots also go through the annotator, so a frame with no face still gets its
        // condition names.
        ArrayList conditions = annotator.collectNames(faceSnapshot2);

        // The snapshot carries the cropped image, not the original frame.
        return new FrameSnapshot(cropped, faceSnapshot2, conditions, faceSnapshot.metadata);
    }

    /**
     * Delegates to the shared session, ending the tracker state that the first frame set up.
     */
    @Override
    public void close() {
        session.close();
    }
}
