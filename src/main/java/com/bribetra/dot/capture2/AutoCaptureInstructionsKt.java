/*
 * Maps capture problems to Android string resources and picks the resource to show for the current
 * problem. instructionMessages pairs each listed InstructionKind with a PositionPair that holds a
 * base resource and, for the two expression kinds, a second escalated resource.
 * resolveInstructionResource reads only the first name in the list, turns it into an
 * InstructionKind and looks it up in that map. If the name is also in the set, it returns the
 * escalated resource, or the base resource when no escalated one is present.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class AutoCaptureInstructionsKt {
    /**
     * Fixed lookup from InstructionKind to PositionPair, filled once at class load. getX is the
     * base string resource and getY is the escalated one. Only EXPRESSION_NEUTRAL_TOO_HIGH and
     * EXPRESSION_NEUTRAL_TOO_LOW are given a second resource here. A kind without an entry gives
     * null from get, so the resolve method below fails on it.
     */
    public static final Map instructionMessages = MapsKt.mapOf(
            TuplesKt.to(InstructionKind.BACKGROUND_NONUNIFORM, new PositionPair(R.string.dot_face_face_auto_capture_instruction_background_nonuniform)),
            TuplesKt.to(InstructionKind.BRIGHTNESS_TOO_HIGH, new PositionPair(R.string.dot_face_face_auto_capture_instruction_brightness_too_high)),
            TuplesKt.to(InstructionKind.BRIGHTNESS_TOO_LOW, new PositionPair(R.string.dot_face_face_auto_capture_instruction_brightness_too_low)),
            TuplesKt.to(InstructionKind.CONTRAST_TOO_HIGH, new PositionPair(R.string.dot_face_face_auto_capture_instruction_contrast_too_high)),
            TuplesKt.to(InstructionKind.CONTRAST_TOO_LOW, new PositionPair(R.string.dot_face_face_auto_capture_instruction_contrast_too_low)),
            TuplesKt.to(InstructionKind.DEVICE_PITCH_TOO_HIGH, new PositionPair(R.string.dot_face_face_auto_capture_instruction_device_pitch_too_high)),
            TuplesKt.to(InstructionKind.EXPRESSION_NEUTRAL_TOO_HIGH, new PositionPair(R.string.dot_face_face_auto_capture_instruction_expression_neutral_too_high, Integer.valueOf(R.string.dot_face_face_auto_capture_instruction_expression_neutral_too_high_escalated))),
            TuplesKt.to(InstructionKind.EXPRESSION_NEUTRAL_TOO_LOW, new PositionPair(R.string.dot_face_face_auto_capture_instruction_expression_neutral_too_low, Integer.valueOf(R.string.dot_face_face_auto_capture_instruction_expression_neutral_too_low_escalated))),
            TuplesKt.to(InstructionKind.EYES_TOO_CLOSED, new PositionPair(R.string.dot_face_face_auto_capture_instruction_eyes_too_closed)),
            TuplesKt.to(InstructionKind.FACE_NOT_DETECTED, new PositionPair(R.string.dot_face_face_auto_capture_instruction_face_not_detected)),
            TuplesKt.to(InstructionKind.FACE_OUT_OF_BOUNDS, new PositionPair(R.string.dot_face_face_auto_capture_instruction_face_out_of_bounds)),
            TuplesKt.to(InstructionKind.GLASSES_PRESENT, new PositionPair(R.string.dot_face_face_auto_capture_instruction_glasses_present)),
            TuplesKt.to(InstructionKind.MASK_PRESENT, new PositionPair(R.string.dot_face_face_auto_capture_instruction_mask_present)),
            TuplesKt.to(InstructionKind.MOUTH_TOO_OPEN, new PositionPair(R.string.dot_face_face_auto_capture_instruction_mouth_too_open)),
            TuplesKt.to(InstructionKind.PITCH_TOO_HIGH, new PositionPair(R.string.dot_face_face_auto_capture_instruction_pitch_too_high)),
            TuplesKt.to(InstructionKind.PITCH_TOO_LOW, new PositionPair(R.string.dot_face_face_auto_capture_instruction_pitch_too_low)),
            TuplesKt.to(InstructionKind.SHADOW_TOO_HIGH, new PositionPair(R.string.dot_face_face_auto_capture_instruction_shadow_too_high)),
            TuplesKt.to(InstructionKind.SHARPNESS_TOO_LOW, new PositionPair(R.string.dot_face_face_auto_capture_instruction_sharpness_too_low)),
            TuplesKt.to(InstructionKind.SIZE_TOO_LARGE, new PositionPair(R.string.dot_face_face_auto_capture_instruction_size_too_large)),
            TuplesKt.to(InstructionKind.SIZE_TOO_SMALL, new PositionPair(R.string.dot_face_face_auto_capture_instruction_size_too_small)),
            TuplesKt.to(InstructionKind.UNIQUE_INTENSITY_LEVELS_TOO_LOW, new PositionPair(R.string.dot_face_face_auto_capture_instruction_unique_intensity_levels_too_low)),
            TuplesKt.to(InstructionKind.YAW_TOO_LEFT, new PositionPair(R.string.dot_face_face_auto_capture_instruction_yaw_too_left)),
            TuplesKt.to(InstructionKind.YAW_TOO_RIGHT, new PositionPair(R.string.dot_face_face_auto_capture_instruction_yaw_too_right)));

    /**
     * Takes a list of InstructionKind names, with the one to show first, and a set of names that
     * should escalate. It returns a string resource id, or null when the list is empty.
     */
    public static final Integer resolveInstructionResource(List list, Set set) {
        // These NativeReporter reads run before the empty-list check, so a value that does not
        // parse as an int throws NumberFormatException even when null would be returned.
        int shift = Integer.parseInt(NativeReporter.get(64280));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 130), (byte) (shift + 109), (byte) (shift + 120),
                (byte) (shift + 117), (byte) (shift + 112), (byte) (shift + 109), (byte) (shift + 128),
                (byte) (shift + 123), (byte) (shift + 126), (byte) (shift + 85), (byte) (shift + 112),
                (byte) (shift + 113), (byte) (shift + 122), (byte) (shift + 128), (byte) (shift + 117),
                (byte) (shift + 114), (byte) (shift + 117), (byte) (shift + 113), (byte) (shift + 126),
                (byte) (shift + 127)});
        int shift2 = Integer.parseInt(NativeReporter.get(64281));
        StringsKt.decodeToString(new byte[]{(byte) (shift2 + 200), (byte) (shift2 + 214), (byte) (shift2 + 198),
                (byte) (shift2 + 196), (byte) (shift2 + 207), (byte) (shift2 + 196), (byte) (shift2 + 215),
                (byte) (shift2 + 200), (byte) (shift2 + 199), (byte) (shift2 + 185), (byte) (shift2 + 196),
                (byte) (shift2 + 207), (byte) (shift2 + 204), (byte) (shift2 + 199), (byte) (shift2 + 196),
                (byte) (shift2 + 215), (byte) (shift2 + 210), (byte) (shift2 + 213), (byte) (shift2 + 172),
                (byte) (shift2 + 199), (byte) (shift2 + 200), (byte) (shift2 + 209), (byte) (shift2 + 215),
                (byte) (shift2 + 204), (byte) (shift2 + 201), (byte) (shift2 + 204), (byte) (shift2 + 200),
                (byte) (shift2 + 213), (byte) (shift2 + 214)});
        // No pending instruction means no message, so callers must handle a null result.
        if (list.isEmpty()) {
            return null;
        }
        // Later list entries are ignored, so list order decides which message is shown. valueOf
        // throws IllegalArgumentException if the first name matches no InstructionKind constant.
        InstructionKind kind = InstructionKind.valueOf((String) CollectionsKt.first(list));
        // Escalation is matched by enum name, so the set holds strings such as "EYES_TOO_CLOSED",
        // not enum values.
        boolean escalated = set.contains(kind.name());
        // The kind must have an entry in instructionMessages, otherwise messages is null and the
        // getX or getY call throws NullPointerException.
        PositionPair messages = (PositionPair) instructionMessages.get(kind);
        // Kinds named in the set use their escalated message when one exists.
        if (escalated) {
            Integer escalatedResource = messages.getY();
            // With EXPRESSION_NEUTRAL_TOO_LOW in both inputs, this returns its escalated resource.
            // When getY is null, the base resource from getX is used instead.
            return escalatedResource != null ? escalatedResource : messages.getX();
        }
        // Kinds not in the escalation set always get the base resource, even if they have an
        // escalated one.
        return messages.getX();
    }
}
