/*
 * Describes one face module to its host: the constructor gathers six model entries, each made by
 * Span2.of from two R.raw ints and a text built at run time, and stores them in models in a fixed
 * order, while dependencies is set to an empty list. getRequiredModules hands back models and
 * getChildModules hands back dependencies, so both are fixed once the object exists. getId returns
 * a constant, and getModuleName rebuilds its text on every call from a key read through
 * NativeReporter. Objects are only made through of(), and each call builds and decodes everything
 * again.
 */
package com.bribetra.dot.face.detection.fast;

import com.bribetra.dot.capture2.ModuleId;
import com.bribetra.dot.capture2.Span2;
import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Holds no mutable state of its own; both list fields are final and are assigned exactly once, in
 * the private constructor.
 */
public class DotFaceDetectionFastModule implements DotFaceModule {
    /**
     * Static factory and the only way to create an instance, since the constructor is private;
     * every call returns a new object, so the six NativeReporter lookups and text builds run again
     * each time.
     */
    public static DotFaceDetectionFastModule of() {
        return new DotFaceDetectionFastModule();
    }

    /**
     * Raw List returned by getChildModules; it holds Collections.emptyList(), which is immutable,
     * so a caller that tries to add to it gets UnsupportedOperationException.
     */
    public final List dependencies;
    /**
     * Raw List of six Span2 entries returned by getRequiredModules; Arrays.asList makes it
     * fixed-size, so set works but add and remove throw UnsupportedOperationException.
     */
    public final List models;

    private DotFaceDetectionFastModule() {
        dependencies = Collections.emptyList();

        // Each string is decoded at run time from a key read through NativeReporter.
        int eyeStatusResource = R.raw.face_attribute_eye_status;
        int eyeStatusSha1Resource = R.raw.face_attribute_eye_status_sha1;
        // parseInt turns the looked-up text into the key; if that text is null or not a decimal
        // integer, NumberFormatException escapes and the constructor fails before models is
        // assigned.
        int eyeStatusKey = Integer.parseInt(NativeReporter.getString(18128));
        // Offsets that occur more than once in the byte array below are computed once into locals
        // and reused; each cast keeps only the low eight bits of the int sum, so a sum of 300
        // becomes byte 44 and a sum of 200 becomes -56.
        byte eye111 = (byte) (eyeStatusKey + 111);
        byte eye115 = (byte) (eyeStatusKey + 115);
        byte eye59 = (byte) (eyeStatusKey + 59);
        byte eye130 = (byte) (eyeStatusKey + 130);
        byte eye128 = (byte) (eyeStatusKey + 128);
        byte eye131 = (byte) (eyeStatusKey + 131);
        byte eye129 = (byte) (eyeStatusKey + 129);
        // The byte array is turned into a String by Kotlin's decodeToString, which reads it as
        // UTF-8; the two R.raw ints come first, in the same resource-then-sha1 order used by every
        // entry in this constructor.
        Span2 eyeStatusModel = Span2.of(
                eyeStatusResource,
                eyeStatusSha1Resource,
                StringsKt.decodeToString(new byte[]{(byte) (eyeStatusKey + 116), eye111, (byte) (eyeStatusKey + 113),
                        eye115, eye59, eye111, eye130, eye130, eye128, (byte) (eyeStatusKey + 119),
                        (byte) (eyeStatusKey + 112), eye131, eye130, eye115, eye59, eye115,
                        (byte) (eyeStatusKey + 135), eye115, eye59, eye129, eye130, eye111, eye130, eye131, eye129,
                        (byte) (eyeStatusKey + 60), eye129, (byte) (eyeStatusKey + 125), (byte) (eyeStatusKey + 122),
                        (byte) (eyeStatusKey + 132), eye115, eye128}));

        int glassesResource = R.raw.face_attribute_glasses;
        int glassesSha1Resource = R.raw.face_attribute_glasses_sha1;
        // Uses its own lookup id, the one after the eye-status id, so this entry's bytes depend on
        // a separate key; the same parse failure rule applies.
        int glassesKey = Integer.parseInt(NativeReporter.getString(18129));
        byte glasses119 = (byte) (glassesKey + 119);
        byte glasses123 = (byte) (glassesKey + 123);
        byte glasses67 = (byte) (glassesKey + 67);
        byte glasses138 = (byte) (glassesKey + 138);
        byte glasses136 = (byte) (glassesKey + 136);
        byte glasses130 = (byte) (glassesKey + 130);
        byte glasses137 = (byte) (glassesKey + 137);
        Span2 glassesModel = Span2.of(
                glassesResource,
                glassesSha1Resource,
                StringsKt.decodeToString(new byte[]{(byte) (glassesKey + 124), glasses119, (byte) (glassesKey + 121),
                        glasses123, glasses67, glasses119, glasses138, glasses138, glasses136,
                        (byte) (glassesKey + 127), (byte) (glassesKey + 120), (byte) (glassesKey + 139), glasses138,
                        glasses123, glasses67, (byte) (glassesKey + 125), glasses130, glasses119, glasses137,
                        glasses137, glasses123, glasses137, (byte) (glassesKey + 68), glasses137,
                        (byte) (glassesKey + 133), glasses130, (byte) (glassesKey + 140), glasses123, glasses136}));

        int mouthStatusResource = R.raw.face_attribute_mouth_status;
        int mouthStatusSha1Resource = R.raw.face_attribute_mouth_status_sha1;
        int mouthKey = Integer.parseInt(NativeReporter.getString(18130));
        byte mouth202 = (byte) (mouthKey + 202);
        byte mouth206 = (byte) (mouthKey + 206);
        byte mouth150 = (byte) (mouthKey + 150);
        byte mouth221 = (byte) (mouthKey + 221);
        byte mouth219 = (byte) (mouthKey + 219);
        byte mouth222 = (byte) (mouthKey + 222);
        byte mouth216 = (byte) (mouthKey + 216);
        byte mouth220 = (byte) (mouthKey + 220);
        Span2 mouthStatusModel = Span2.of(
                mouthStatusResource,
                mouthStatusSha1Resource,
                StringsKt.decodeToString(new byte[]{(byte) (mouthKey + 207), mouth202, (byte) (mouthKey + 204),
                        mouth206, mouth150, mouth202, mouth221, mouth221, mouth219, (byte) (mouthKey + 210),
                        (byte) (mouthKey + 203), mouth222, mouth221, mouth206, mouth150, (byte) (mouthKey + 214),
                        mouth216, mouth222, mouth221, (byte) (mouthKey + 209), mouth150, mouth220, mouth221,
                        mouth202, mouth221, mouth222, mouth220, (byte) (mouthKey + 151), mouth220, mouth216,
                        (byte) (mouthKey + 213), (byte) (mouthKey + 223), mouth206, mouth219}));

        int eyeValidationResource = R.raw.face_detector_eye_validation;
        int eyeValidationSha1Resource = R.raw.face_detector_eye_validation_sha1;
        // Fourth key; some offsets here are negative, and the byte cast treats them the same way,
        // so a key of 50 with offset -44 gives byte 6.
        int eyeValidationKey = Integer.parseInt(NativeReporter.getString(18131));
        byte validation8 = (byte) (eyeValidationKey + 8);
        byte validation10 = (byte) (eyeValidationKey + 10);
        byte validation12 = (byte) (eyeValidationKey + 12);
        byte validationMinus44 = (byte) (eyeValidationKey - 44);
        byte validation11 = (byte) (eyeValidationKey + 11);
        byte validation27 = (byte) (eyeValidationKey + 27);
        byte validation22 = (byte) (eyeValidationKey + 22);
        byte validation25 = (byte) (eyeValidationKey + 25);
        byte validation29 = (byte) (eyeValidationKey + 29);
        byte validation19 = (byte) (eyeValidationKey + 19);
        byte validation16 = (byte) (eyeValidationKey + 16);
        Span2 eyeValidationModel = Span2.of(
                eyeValidationResource,
                eyeValidationSha1Resource,
                StringsKt.decodeToString(new byte[]{(byte) (eyeValidationKey + 13), validation8, validation10,
                        validation12, validationMinus44, validation11, validation12, validation27, validation12,
                        validation10, validation27, validation22, validation25, validationMinus44, validation12,
                        (byte) (eyeValidationKey + 32), validation12, validationMinus44, validation29, validation8,
                        validation19, validation16, validation11, validation8, validation27, validation16,
                        validation22, (byte) (eyeValidationKey + 21), (byte) (eyeValidationKey - 43),
                        (byte) (eyeValidationKey + 26), validation22, validation19, validation29, validation12,
                        validation25}));

        int detectorResource = R.raw.face_detector_fast;
        int detectorSha1Resource = R.raw.face_detector_fast_sha1;
        // Fifth key; in this block and the next, the first array byte comes from a cached local
        // rather than an inline sum, which changes only reuse, not the result.
        int detectorKey = Integer.parseInt(NativeReporter.getString(18132));
        byte detector120 = (byte) (detectorKey + 120);
        byte detector115 = (byte) (detectorKey + 115);
        byte detector117 = (byte) (detectorKey + 117);
        byte detector119 = (byte) (detectorKey + 119);
        byte detector63 = (byte) (detectorKey + 63);
        byte detector134 = (byte) (detectorKey + 134);
        byte detector129 = (byte) (detectorKey + 129);
        byte detector132 = (byte) (detectorKey + 132);
        byte detector133 = (byte) (detectorKey + 133);
        Span2 detectorModel = Span2.of(
                detectorResource,
                detectorSha1Resource,
                StringsKt.decodeToString(new byte[]{detector120, detector115, detector117, detector119, detector63,
                        (byte) (detectorKey + 118), detector119, detector134, detector119, detector117, detector134,
                        detector129, detector132, detector63, detector120, detector115, detector133, detector134,
                        (byte) (detectorKey + 64), detector133, detector129, (byte) (detectorKey + 126),
                        (byte) (detectorKey + 136), detector119, detector132}));

        int landmarksResource = R.raw.face_detector_landmarks_fast;
        int landmarksSha1Resource = R.raw.face_detector_landmarks_fast_sha1;
        int landmarksKey = Integer.parseInt(NativeReporter.getString(18133));
        byte landmarks7 = (byte) (landmarksKey + 7);
        byte landmarks2 = (byte) (landmarksKey + 2);
        byte landmarks4 = (byte) (landmarksKey + 4);
        byte landmarks6 = (byte) (landmarksKey + 6);
        byte landmarksMinus50 = (byte) (landmarksKey - 50);
        byte landmarks5 = (byte) (landmarksKey + 5);
        byte landmarks21 = (byte) (landmarksKey + 21);
        byte landmarks16 = (byte) (landmarksKey + 16);
        byte landmarks19 = (byte) (landmarksKey + 19);
        byte landmarks13 = (byte) (landmarksKey + 13);
        byte landmarks20 = (byte) (landmarksKey + 20);
        Span2 landmarksModel = Span2.of(
                landmarksResource,
                landmarksSha1Resource,
                StringsKt.decodeToString(new byte[]{landmarks7, landmarks2, landmarks4, landmarks6, landmarksMinus50,
                        landmarks5, landmarks6, landmarks21, landmarks6, landmarks4, landmarks21, landmarks16,
                        landmarks19, landmarksMinus50, landmarks13, landmarks2, (byte) (landmarksKey + 15),
                        landmarks5, (byte) (landmarksKey + 14), landmarks2, landmarks19, (byte) (landmarksKey + 12),
                        landmarks20, landmarksMinus50, landmarks7, landmarks2, landmarks20, landmarks21,
                        (byte) (landmarksKey - 49), landmarks20, landmarks16, landmarks13,
                        (byte) (landmarksKey + 23), landmarks6, landmarks19}));

        // This order fixes the order getRequiredModules reports: eye status, glasses, mouth
        // status, eye validation, detector, landmarks; moving an entry here changes what callers
        // see at each position.
        models = Arrays.asList(
                eyeStatusModel,
                glassesModel,
                mouthStatusModel,
                eyeValidationModel,
                detectorModel,
                landmarksModel
        );
    }

    @Override
    public final ModuleId getId() {
        return ModuleId.DETECTION_FAST;
    }

    @Override
    public final String getModuleName() {
        // Unlike the models, the name is not cached: each call repeats the lookup and parse, along
        // with the NumberFormatException risk.
        int nameKey = Integer.parseInt(NativeReporter.getString(18134));
        byte name126 = (byte) (nameKey + 126);
        byte name129 = (byte) (nameKey + 129);
        // Six bytes from three distinct offsets, the two repeated ones cached; a new String is
        // returned per call.
        return StringsKt.decodeToString(new byte[]{(byte) (nameKey + 136), name126, name129, name129, name126, name129});
    }

    /**
     * Returns the same empty list object every time.
     */
    @Override
    public final List getChildModules() {
        return dependencies;
    }

    /**
     * Returns the shared models list itself rather than a copy, so a set on it is seen by later
     * callers.
     */
    @Override
    public final List getRequiredModules() {
        return models;
    }
}
