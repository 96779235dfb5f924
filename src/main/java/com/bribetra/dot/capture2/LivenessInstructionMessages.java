/*
 * Maps five liveness InstructionKind values to Android string resource ids for the eye-gaze
 * liveness instructions. The map is read-only and built once when the class initialises. A kind
 * that is not among the five has no entry, so looking it up returns null.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class LivenessInstructionMessages {
   public static final Map messageIds = MapsKt.mapOf(
         TuplesKt.to(InstructionKind.DEVICE_PITCH_TOO_HIGH,
               R.string.dot_face_eye_gaze_liveness_instruction_device_pitch_too_high),
         TuplesKt.to(InstructionKind.FACE_NOT_DETECTED,
               R.string.dot_face_eye_gaze_liveness_instruction_face_not_detected),
         TuplesKt.to(InstructionKind.SHADOW_TOO_HIGH,
               R.string.dot_face_eye_gaze_liveness_instruction_shadow_too_high),
         TuplesKt.to(InstructionKind.SIZE_TOO_LARGE,
               R.string.dot_face_eye_gaze_liveness_instruction_size_too_large),
         TuplesKt.to(InstructionKind.SIZE_TOO_SMALL,
               R.string.dot_face_eye_gaze_liveness_instruction_size_too_small));
}
