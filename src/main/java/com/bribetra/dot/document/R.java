package com.bribetra.dot.document;

import strings.NativeReporter;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int preview = 0x0;
        public static final int content;
        public static final int detection;
        public static final int instruction;
        public static final int placeholder;

        static {
            content = 0x0;
            detection = 0x0;
            instruction = 0x0;
            placeholder = 0x0;
            NativeReporter.register(id.class, 1146);
        }
    }

    public static final class layout {

        private layout() {
        }

        public static final int dot_document_fragment_document_auto_capture;

        static {
            dot_document_fragment_document_auto_capture = 0x0;
            NativeReporter.register(layout.class, 1234);
        }
    }

    public static final class raw {

        private raw() {
        }

        public static final int features_mrz_alphabet_mrz;
        public static final int sequencer_mrz_alphabet_mrz;

        static {
            features_mrz_alphabet_mrz = 0x0;
            sequencer_mrz_alphabet_mrz = 0x0;
            NativeReporter.register(raw.class, 953);
        }
    }

    public static final class string {

        private string() {
        }

        public static final int dot_document_auto_capture_instruction_brightness_too_high;
        public static final int dot_document_auto_capture_instruction_brightness_too_high_escalated;
        public static final int dot_document_auto_capture_instruction_brightness_too_low;
        public static final int dot_document_auto_capture_instruction_brightness_too_low_escalated;
        public static final int dot_document_auto_capture_instruction_candidate_selection;
        public static final int dot_document_auto_capture_instruction_document_does_not_fit_placeholder;
        public static final int dot_document_auto_capture_instruction_document_not_detected;
        public static final int dot_document_auto_capture_instruction_document_out_of_bounds;
        public static final int dot_document_auto_capture_instruction_hotspots_score_too_high;
        public static final int dot_document_auto_capture_instruction_mrz_not_present;
        public static final int dot_document_auto_capture_instruction_mrz_not_valid;
        public static final int dot_document_auto_capture_instruction_sharpness_too_low;
        public static final int dot_document_auto_capture_instruction_sharpness_too_low_escalated;
        public static final int dot_document_auto_capture_instruction_size_too_small;
        public static final int dot_document_auto_capture_instruction_size_too_small_escalated;

        static {
            dot_document_auto_capture_instruction_brightness_too_high = 0x0;
            dot_document_auto_capture_instruction_brightness_too_high_escalated = 0x0;
            dot_document_auto_capture_instruction_brightness_too_low = 0x0;
            dot_document_auto_capture_instruction_brightness_too_low_escalated = 0x0;
            dot_document_auto_capture_instruction_candidate_selection = 0x0;
            dot_document_auto_capture_instruction_document_does_not_fit_placeholder = 0x0;
            dot_document_auto_capture_instruction_document_not_detected = 0x0;
            dot_document_auto_capture_instruction_document_out_of_bounds = 0x0;
            dot_document_auto_capture_instruction_hotspots_score_too_high = 0x0;
            dot_document_auto_capture_instruction_mrz_not_present = 0x0;
            dot_document_auto_capture_instruction_mrz_not_valid = 0x0;
            dot_document_auto_capture_instruction_sharpness_too_low = 0x0;
            dot_document_auto_capture_instruction_sharpness_too_low_escalated = 0x0;
            dot_document_auto_capture_instruction_size_too_small = 0x0;
            dot_document_auto_capture_instruction_size_too_small_escalated = 0x0;
            NativeReporter.register(string.class, 753);
        }
    }
}
