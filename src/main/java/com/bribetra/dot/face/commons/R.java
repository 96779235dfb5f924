package com.bribetra.dot.face.commons;

import strings.NativeReporter;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int dot_face_magnifeye_liveness_animation_zoom_eye;
        public static final int dot_face_magnifeye_liveness_animation_zoom_eye_placeholder;

        static {
            dot_face_magnifeye_liveness_animation_zoom_eye = 0;
            dot_face_magnifeye_liveness_animation_zoom_eye_placeholder = 0;
            NativeReporter.initClass(drawable.class, 600);
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int content;
        public static final int detection;
        public static final int eye;
        public static final int eye_placeholder;
        public static final int eye_placeholder_anchor = 0;
        public static final int face_placeholder;
        public static final int guideline_bottom = 0;
        public static final int guideline_left = 0;
        public static final int guideline_right = 0;
        public static final int guideline_top = 0;
        public static final int instruction;
        public static final int instruction_anchor;
        public static final int placeholder;
        public static final int preview = 0;
        public static final int target_eye_placeholder_anchor;

        static {
            content = 0;
            detection = 0;
            eye = 0;
            eye_placeholder = 0;
            face_placeholder = 0;
            instruction = 0;
            instruction_anchor = 0;
            placeholder = 0;
            target_eye_placeholder_anchor = 0;
            NativeReporter.initClass(id.class, 269);
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int dot_face_fragment_face_auto_capture;
        public static final int dot_face_fragment_magnifeye_liveness;

        static {
            dot_face_fragment_face_auto_capture = 0;
            dot_face_fragment_magnifeye_liveness = 0;
            NativeReporter.initClass(layout.class, 510);
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int dot_face_eye_gaze_liveness_instruction_device_pitch_too_high;
        public static final int dot_face_eye_gaze_liveness_instruction_face_not_detected;
        public static final int dot_face_eye_gaze_liveness_instruction_initial_state;
        public static final int dot_face_eye_gaze_liveness_instruction_shadow_too_high;
        public static final int dot_face_eye_gaze_liveness_instruction_size_too_large;
        public static final int dot_face_eye_gaze_liveness_instruction_size_too_small;
        public static final int dot_face_face_auto_capture_instruction_background_nonuniform;
        public static final int dot_face_face_auto_capture_instruction_brightness_too_high;
        public static final int dot_face_face_auto_capture_instruction_brightness_too_low;
        public static final int dot_face_face_auto_capture_instruction_candidate_selection;
        public static final int dot_face_face_auto_capture_instruction_contrast_too_high;
        public static final int dot_face_face_auto_capture_instruction_contrast_too_low;
        public static final int dot_face_face_auto_capture_instruction_device_pitch_too_high;
        public static final int dot_face_face_auto_capture_instruction_expression_neutral_too_high;
        public static final int dot_face_face_auto_capture_instruction_expression_neutral_too_high_escalated;
        public static final int dot_face_face_auto_capture_instruction_expression_neutral_too_low;
        public static final int dot_face_face_auto_capture_instruction_expression_neutral_too_low_escalated;
        public static final int dot_face_face_auto_capture_instruction_eyes_too_closed;
        public static final int dot_face_face_auto_capture_instruction_face_not_detected;
        public static final int dot_face_face_auto_capture_instruction_face_out_of_bounds;
        public static final int dot_face_face_auto_capture_instruction_glasses_present;
        public static final int dot_face_face_auto_capture_instruction_mask_present;
        public static final int dot_face_face_auto_capture_instruction_mouth_too_open;
        public static final int dot_face_face_auto_capture_instruction_pitch_too_high;
        public static final int dot_face_face_auto_capture_instruction_pitch_too_low;
        public static final int dot_face_face_auto_capture_instruction_shadow_too_high;
        public static final int dot_face_face_auto_capture_instruction_sharpness_too_low;
        public static final int dot_face_face_auto_capture_instruction_size_too_large;
        public static final int dot_face_face_auto_capture_instruction_size_too_small;
        public static final int dot_face_face_auto_capture_instruction_unique_intensity_levels_too_low;
        public static final int dot_face_face_auto_capture_instruction_yaw_too_left;
        public static final int dot_face_face_auto_capture_instruction_yaw_too_right;
        public static final int dot_face_magnifeye_liveness_instruction_eye_centering;

        static {
            dot_face_eye_gaze_liveness_instruction_device_pitch_too_high = 0;
            dot_face_eye_gaze_liveness_instruction_face_not_detected = 0;
            dot_face_eye_gaze_liveness_instruction_initial_state = 0;
            dot_face_eye_gaze_liveness_instruction_shadow_too_high = 0;
            dot_face_eye_gaze_liveness_instruction_size_too_large = 0;
            dot_face_eye_gaze_liveness_instruction_size_too_small = 0;
            dot_face_face_auto_capture_instruction_background_nonuniform = 0;
            dot_face_face_auto_capture_instruction_brightness_too_high = 0;
            dot_face_face_auto_capture_instruction_brightness_too_low = 0;
            dot_face_face_auto_capture_instruction_candidate_selection = 0;
            dot_face_face_auto_capture_instruction_contrast_too_high = 0;
            dot_face_face_auto_capture_instruction_contrast_too_low = 0;
            dot_face_face_auto_capture_instruction_device_pitch_too_high = 0;
            dot_face_face_auto_capture_instruction_expression_neutral_too_high = 0;
            dot_face_face_auto_capture_instruction_expression_neutral_too_high_escalated = 0;
            dot_face_face_auto_capture_instruction_expression_neutral_too_low = 0;
            dot_face_face_auto_capture_instruction_expression_neutral_too_low_escalated = 0;
            dot_face_face_auto_capture_instruction_eyes_too_closed = 0;
            dot_face_face_auto_capture_instruction_face_not_detected = 0;
            dot_face_face_auto_capture_instruction_face_out_of_bounds = 0;
            dot_face_face_auto_capture_instruction_glasses_present = 0;
            dot_face_face_auto_capture_instruction_mask_present = 0;
            dot_face_face_auto_capture_instruction_mouth_too_open = 0;
            dot_face_face_auto_capture_instruction_pitch_too_high = 0;
            dot_face_face_auto_capture_instruction_pitch_too_low = 0;
            dot_face_face_auto_capture_instruction_shadow_too_high = 0;
            dot_face_face_auto_capture_instruction_sharpness_too_low = 0;
            dot_face_face_auto_capture_instruction_size_too_large = 0;
            dot_face_face_auto_capture_instruction_size_too_small = 0;
            dot_face_face_auto_capture_instruction_unique_intensity_levels_too_low = 0;
            dot_face_face_auto_capture_instruction_yaw_too_left = 0;
            dot_face_face_auto_capture_instruction_yaw_too_right = 0;
            dot_face_magnifeye_liveness_instruction_eye_centering = 0;
            NativeReporter.initClass(string.class, 548);
        }

        private string() {
        }
    }
}
