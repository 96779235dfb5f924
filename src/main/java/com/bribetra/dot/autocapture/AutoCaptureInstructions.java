/*
 * Holds a fixed table that maps each validator failure type to the string resources shown as
 * capture instructions. Each ErrorCode pairs a base message with an optional escalated message.
 * Four entries have an escalated variant: brightness too high, brightness too low, size too small
 * and sharpness too low. The other six pass null. The table is built once, in the static
 * initializer.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.document.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class AutoCaptureInstructions {
    /**
     * Keyed by ValidatorType. A type missing from the table makes get return null, so callers need
     * a fallback for any validator type not listed here.
     */
    public static final Map<ValidatorType, ErrorCode> instructions;

    static {
        Map<ValidatorType, ErrorCode> map;
        // Kotlin's mapOf keeps the order the pairs are written in, so iteration follows this
        // order. A null second ErrorCode argument means that failure has no escalated wording.
        map = MapsKt.mapOf(TuplesKt.to(ValidatorType.BRIGHTNESS_TOO_HIGH, new ErrorCode(R.string.dot_document_auto_capture_instruction_brightness_too_high, Integer.valueOf(R.string.dot_document_auto_capture_instruction_brightness_too_high_escalated))), TuplesKt.to(ValidatorType.BRIGHTNESS_TOO_LOW, new ErrorCode(R.string.dot_document_auto_capture_instruction_brightness_too_low, Integer.valueOf(R.string.dot_document_auto_capture_instruction_brightness_too_low_escalated))), TuplesKt.to(ValidatorType.DOCUMENT_DOES_NOT_FIT_PLACEHOLDER, new ErrorCode(R.string.dot_document_auto_capture_instruction_document_does_not_fit_placeholder, null)), TuplesKt.to(ValidatorType.DOCUMENT_NOT_DETECTED, new ErrorCode(R.string.dot_document_auto_capture_instruction_document_not_detected, null)), TuplesKt.to(ValidatorType.DOCUMENT_OUT_OF_BOUNDS, new ErrorCode(R.string.dot_document_auto_capture_instruction_document_out_of_bounds, null)), TuplesKt.to(ValidatorType.SIZE_TOO_SMALL, new ErrorCode(R.string.dot_document_auto_capture_instruction_size_too_small, Integer.valueOf(R.string.dot_document_auto_capture_instruction_size_too_small_escalated))), TuplesKt.to(ValidatorType.HOTSPOTS_SCORE_TOO_HIGH, new ErrorCode(R.string.dot_document_auto_capture_instruction_hotspots_score_too_high, null)), TuplesKt.to(ValidatorType.MRZ_NOT_PRESENT, new ErrorCode(R.string.dot_document_auto_capture_instruction_mrz_not_present, null)), TuplesKt.to(ValidatorType.MRZ_NOT_VALID, new ErrorCode(R.string.dot_document_auto_capture_instruction_mrz_not_valid, null)), TuplesKt.to(ValidatorType.SHARPNESS_TOO_LOW, new ErrorCode(R.string.dot_document_auto_capture_instruction_sharpness_too_low, Integer.valueOf(R.string.dot_document_auto_capture_instruction_sharpness_too_low_escalated))));
        instructions = map;
    }
}
