/*
 * Runs camera frames one at a time through a native face tracker set to dot-based liveness mode
 * and turns each result into a FrameData. All per-session state lives in the shared TrackSession2:
 * the tracker handle, the output track array, the first-frame timestamp and the settings. The
 * first call to process configures the tracker, and later calls only feed frames with times
 * measured from that first frame. close releases the session.
 */
package com.bribetra.dot.capture2;

import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.core.validation.IntervalFloat;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.image.BgrRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.iface.Face;
import com.bribetra.iface.Track;
import com.bribetra.iface.enums.LivenessState;
import com.bribetra.iface.enums.Parameter;
import com.bribetra.iface.enums.TrackDetectionSelection;
import com.bribetra.iface.enums.TrackState;
import com.bribetra.iface.enums.TrackTrackingMode;
import com.bribetra.iface.enums.TrackType;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Holds no mutable state of its own, so two trackers built on one session share its first-frame
 * setup and start timestamp.
 */
public final class LivenessTracker implements AutoCloseable {

    /**
     * Object size bounds given to every FaceImage; on the first frame the tracker's minimum and
     * maximum object size are derived from them through FaceSizeIntervals.
     */
    public final IntervalDouble objectSizeRange;

    public final ImageCropper imageConverter;

    public final TrackSession2 session;

    /**
     * Turns each frame's FaceSnapshot2 into the names that are returned in FrameData.
     */
    public final ConditionCollector faceFilter;

    public LivenessTracker(IntervalDouble objectSizeRange, ImageCropper imageConverter, TrackSession2 session, ConditionCollector faceFilter) {
        this.objectSizeRange = objectSizeRange;
        this.imageConverter = imageConverter;
        this.session = session;
        this.faceFilter = faceFilter;
    }

    /**
     * Face fields are filled only when the first track is TRACKED, is of FACE type and has a last
     * detection; every other outcome carries just the liveness frame count.
     */
    public final FrameData process(TimestampedFrame timestampedFrame) {
        BgrRawImage image = ImageCropper.cropImage(timestampedFrame.getImage(), null);
        long timestampMs = timestampedFrame.getTimestamp();
        TiltAngles tiltAngles = timestampedFrame.getTilt();
        FaceImage faceImage = new FaceImage(image, this.objectSizeRange);
        TrackSession2 trackSession = this.session;
        ModuleValidator.requireModules(ModuleGroup.BASE);
        // The first frame configures the tracker and fixes the start timestamp
        if (trackSession.trackId == null) {
            // trackId is also the start time: it is set once, and the elapsed times below are
            // measured from it.
            trackSession.trackId = timestampMs;
            IntervalFloat faceSizeInterval = FaceSizeIntervals.faceSizeInterval(faceImage);
            // Bounds are rounded to the nearest int before being sent as strings, for example a
            // minimum of 40.6 is sent as "41".
            trackSession.trackHandler.setParam(Parameter.TRACK_MIN_OBJECT_SIZE, String.valueOf(MathKt.roundToInt(faceSizeInterval.getMin())));
            trackSession.trackHandler.setParam(Parameter.TRACK_MAX_OBJECT_SIZE, String.valueOf(MathKt.roundToInt(faceSizeInterval.getMax())));
            // The value is rebuilt from bytes offset by a number read from NativeReporter; a
            // non-numeric entry makes parseInt throw after trackId is already set, so later frames
            // skip the rest of this setup.
            int frequencyKey = Integer.parseInt(NativeReporter.get(64673));
            trackSession.trackHandler.setParam(Parameter.TRACK_DISCOVERY_FREQUENCE_MS, StringsKt.decodeToString(new byte[]{
                    (byte) (frequencyKey - 37), (byte) (frequencyKey - 38), (byte) (frequencyKey - 38),
                    (byte) (frequencyKey - 38)}));

            // Both the parameter name and its value are assembled at run time from keyed bytes
            // rather than taken from the Parameter constants.
            int firstNameKey = Integer.parseInt(NativeReporter.get(64674));
            String firstParamName = StringsKt.decodeToString(new byte[]{
                    (byte) (firstNameKey + 88), (byte) (firstNameKey + 73), (byte) (firstNameKey + 22),
                    (byte) (firstNameKey + 77), (byte) (firstNameKey + 86), (byte) (firstNameKey + 73),
                    (byte) (firstNameKey + 74), (byte) (firstNameKey + 84), (byte) (firstNameKey + 77),
                    (byte) (firstNameKey + 71), (byte) (firstNameKey + 91), (byte) (firstNameKey + 77),
                    (byte) (firstNameKey + 92), (byte) (firstNameKey + 71), (byte) (firstNameKey + 88),
                    (byte) (firstNameKey + 90), (byte) (firstNameKey + 81), (byte) (firstNameKey + 94),
                    (byte) (firstNameKey + 73), (byte) (firstNameKey + 92), (byte) (firstNameKey + 77),
                    (byte) (firstNameKey + 71), (byte) (firstNameKey + 88), (byte) (firstNameKey + 73),
                    (byte) (firstNameKey + 90), (byte) (firstNameKey + 73), (byte) (firstNameKey + 85),
                    (byte) (firstNameKey + 91)});
            trackSession.trackHandler.setParam(firstParamName, StringsKt.decodeToString(new byte[]{}));

            int secondNameKey = Integer.parseInt(NativeReporter.get(64676));
            String secondParamName = StringsKt.decodeToString(new byte[]{
                    (byte) (secondNameKey + 145), (byte) (secondNameKey + 143), (byte) (secondNameKey + 126),
                    (byte) (secondNameKey + 128), (byte) (secondNameKey + 136), (byte) (secondNameKey + 75),
                    (byte) (secondNameKey + 137), (byte) (secondNameKey + 134), (byte) (secondNameKey + 147),
                    (byte) (secondNameKey + 130), (byte) (secondNameKey + 139), (byte) (secondNameKey + 130),
                    (byte) (secondNameKey + 144), (byte) (secondNameKey + 144), (byte) (secondNameKey + 124),
                    (byte) (secondNameKey + 130), (byte) (secondNameKey + 150), (byte) (secondNameKey + 130),
                    (byte) (secondNameKey + 124), (byte) (secondNameKey + 147), (byte) (secondNameKey + 126),
                    (byte) (secondNameKey + 137), (byte) (secondNameKey + 134), (byte) (secondNameKey + 129),
                    (byte) (secondNameKey + 124), (byte) (secondNameKey + 145), (byte) (secondNameKey + 133),
                    (byte) (secondNameKey + 143), (byte) (secondNameKey + 130), (byte) (secondNameKey + 144),
                    (byte) (secondNameKey + 133), (byte) (secondNameKey + 140), (byte) (secondNameKey + 137),
                    (byte) (secondNameKey + 129)});
            int secondValueKey = Integer.parseInt(NativeReporter.get(64677));
            trackSession.trackHandler.setParam(secondParamName, StringsKt.decodeToString(new byte[]{
                    (byte) (secondValueKey + 52), (byte) (secondValueKey + 46), (byte) (secondValueKey + 46)}));
            trackSession.trackHandler.setParam(Parameter.TRACK_TRACKING_MODE, TrackTrackingMode.LIVENESS_DOT.toString());

            trackSession.trackHandler.setParam(Parameter.TRACK_MIN_DOT_POSITION_COUNT, String.valueOf(trackSession.settings.value));
        }
        RawBGRImage rawBGRImage = BgrToRawConverter.toRawBGRImage(faceImage.getBgrRawImage());
        // Example: a first frame at 1000 ms sets trackId to 1000 and is tracked at 0 ms, and a
        // frame at 1033 ms is then tracked at 33 ms.
        long elapsedMs = timestampMs - trackSession.trackId;
        // The tracker writes its output into trackSession.tracks, and only index 0 is read below.
        trackSession.trackHandler.track(rawBGRImage, elapsedMs, trackSession.tracks);
        ImageSize size = faceImage.getBgrRawImage().getSize();
        Track track = trackSession.tracks[0];
        // Default result with only the frame count; it stands when the state is neither TRACKED
        // nor LOST.
        FaceResult faceResult = new FaceResult(track.getLivenessFramesCount());

                TrackState state = track.getState();
        // Maps TRACKED to 1 and LOST to 2; any other state maps to -1, which matches no case and
        // keeps the default result.
        switch (state == TrackState.TRACKED ? 1 : state == TrackState.LOST ? 2 : -1) {
            case 1:
                if (track.getType() != TrackType.FACE) {
                    faceResult = new FaceResult(track.getLivenessFramesCount());
                    break;
                } else {
                    Face face = track.getFace(TrackDetectionSelection.LAST);
                    if (face == null) {
                        faceResult = new FaceResult(track.getLivenessFramesCount());
                        break;
                    } else {
                        FaceWrapper faceWrapper = new FaceWrapper(face);
                        // Accepted is true when the liveness state is INPROGRESS_ENOUGH or
                        // FINISHED_ENOUGH; the score is passed only when settings.flag is also
                        // set, otherwise it is null. The rank comes from tracker.detectFace using
                        // the face image size.
                        faceResult = new FaceResult(trackSession.tracker.detectFace(size, faceWrapper, trackSession.detectionQuery), faceWrapper, track.getLivenessFramesCount(), trackSession.settings.flag && ((track.getLivenessState() == LivenessState.INPROGRESS_ENOUGH) || (track.getLivenessState() == LivenessState.FINISHED_ENOUGH)) ? Double.valueOf(track.getLivenessScore()) : null, (track.getLivenessState() == LivenessState.INPROGRESS_ENOUGH) || (track.getLivenessState() == LivenessState.FINISHED_ENOUGH));
                        break;
                    }
                }
            case 2:
                // The track is cleaned before its frame count is read, so the reported count is
                // the value after cleaning.
                track.clean();
                faceResult = new FaceResult(track.getLivenessFramesCount());
                break;
        }
        // The snapshot combines the cropped image size, the face from faceResult and the frame's
        // tilt angles.
        FaceSnapshot2 faceSnapshot = new FaceSnapshot2(image.getSize(), faceResult.getFace(), tiltAngles);
        return new FrameData(image, faceSnapshot, this.faceFilter.collectNames(faceSnapshot), faceResult.getFaceWrapper(), faceResult.getRank(), faceResult.getScore(), faceResult.getAccepted());
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // Only the session is closed; imageConverter and faceFilter are left as they are.
        this.session.close();
    }
}
