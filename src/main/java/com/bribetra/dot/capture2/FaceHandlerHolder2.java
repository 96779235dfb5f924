/*
 * Lazily builds one shared native FaceHandler and caches it in a static field. The handler gets a
 * crop method, a maximum detection image size, detection and template-extraction speed modes, a
 * background ratio and, when a configuration is given, a confidence threshold. The detection mode
 * comes from the first registered module that is a fast or balanced detection module. If no such
 * module is registered, an exception is thrown and nothing is cached, so a later call tries again.
 * The method is synchronized on the class, so concurrent first calls build only one handler.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.DotFaceLibraryConfiguration;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.enums.FaceCropMethodValue;
import com.bribetra.iface.enums.FaceTemplateExtractionSpeedAccuracyMode;
import com.bribetra.iface.enums.FacedetSpeedAccuracyMode;
import com.bribetra.iface.enums.Parameter;

import java.util.Iterator;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class FaceHandlerHolder2 {

    /**
     * Kept as a string because every handler parameter is set as a string.
     */
    public static final String MAX_IMAGE_SIZE = Integer.toString(1200);

    /**
     * Set on the first successful obtainHandler call. Because the field is public and non-final,
     * other code can replace or clear it.
     */
    public static FaceHandler handler;

    static {
        // decoded value is not used
        StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(NativeReporter.a(54682)) + -41), (byte) (Integer.parseInt(NativeReporter.a(54682)) + -44)})) + -36)});
    }

    public static synchronized FaceHandler obtainHandler(DotFaceLibraryConfiguration configuration) {
        // Once a handler is cached it is returned as is, so a configuration passed on a later call
        // has no effect.
        if (handler == null) {
            FaceHandler handler = new FaceHandler();
            handler.setParam(Parameter.FACE_CROP_METHOD, FaceCropMethodValue.FULL_FRONTAL.toString());

            handler.setParam(Parameter.FACE_DET_MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);

            // the first module with a known detection mode configures the handler
            Iterator<DotFaceModule> itr = SharedInstances.DEFAULTS.engineHolder.entries.iterator();
            while (itr.hasNext()) {
                DotFaceModule component = itr.next();
                String speedAccuracyMode;
                if (component.getId() == ModuleId.DETECTION_FAST) {
                    speedAccuracyMode = FacedetSpeedAccuracyMode.FAST.toString();
                } else if (component.getId() == ModuleId.DETECTION_BALANCED) {
                    speedAccuracyMode = FacedetSpeedAccuracyMode.BALANCED.toString();
                } else {
                    // Modules other than the two detection modules do not configure the handler.
                    continue;
                }
                handler.setParam(Parameter.FACEDET_SPEED_ACCURACY_MODE, speedAccuracyMode);

                // Template extraction is always set to FAST, whichever detection mode was picked.
                handler.setParam(Parameter.FACETMPLEXT_SPEED_ACCURACY_MODE, FaceTemplateExtractionSpeedAccuracyMode.FAST.toString());

                handler.setParam(Parameter.MIN_BG_RATIO, StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(NativeReporter.a(54683)) + 65)}));

                // With a null configuration this parameter is never set, so the handler keeps its
                // own default threshold.
                if (configuration != null) {
                    double faceDetectionConfidenceThresholdValue = configuration.getFaceDetectionConfidenceThreshold();
                    // The configured value is scaled by 10000; for example, 0.06 becomes 600.0,
                    // which String.valueOf passes on as "600.0", decimal part included.
                    faceDetectionConfidenceThresholdValue *= 10000;
                    handler.setParam(Parameter.FACEDET_CONFIDENCE_THRESHOLD, String.valueOf(faceDetectionConfidenceThresholdValue));
                }

                // The handler is published only after all parameters are set, so callers never
                // receive a partly configured handler.
                return FaceHandlerHolder2.handler = handler;
            }

            // Reached only when no registered module is a fast or balanced detection module.
            throw new IllegalStateException(StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(NativeReporter.a(54684)) + 81), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 114), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 35), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 103), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 104), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 119), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 104), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 102), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 119), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 108), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 114), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 113), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 35), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 112), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 114), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 103), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 120), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 111), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 104), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 35), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 100), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 102), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 119), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 108), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 121), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 100), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 119), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 104), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 103), (byte) (Integer.parseInt(NativeReporter.a(54684)) + 49)}));
        }

        return handler;
    }
}
