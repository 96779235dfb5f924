package com.ralderel.sdk.core;

/**
 * The resources of this part of the SDK, which ship in the app's resources.
 */
public final class R {

    private R() {
    }

    public static final class bool {
        private bool() {
        }

        public static final int ralderel_is_tablet = sk.tb.ib.tatraandroid.R.bool.ralderel_is_tablet;
    }

    public static final class color {
        private color() {
        }

        public static final int camera_recording_color = sk.tb.ib.tatraandroid.R.color.camera_recording_color;
        public static final int ralderel_ui_button_color_default = sk.tb.ib.tatraandroid.R.color.ralderel_ui_button_color_default;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dialin = sk.tb.ib.tatraandroid.R.drawable.dialin;
        public static final int ic_call_end = sk.tb.ib.tatraandroid.R.drawable.ic_call_end;
        public static final int ic_call_start = sk.tb.ib.tatraandroid.R.drawable.ic_call_start;
        public static final int ic_cancel = sk.tb.ib.tatraandroid.R.drawable.ic_cancel;
        public static final int ic_chat = sk.tb.ib.tatraandroid.R.drawable.ic_chat;
        public static final int ic_microphone_off = sk.tb.ib.tatraandroid.R.drawable.ic_microphone_off;
        public static final int ic_pin = sk.tb.ib.tatraandroid.R.drawable.ic_pin;
        public static final int ic_save = sk.tb.ib.tatraandroid.R.drawable.ic_save;
        public static final int ic_stop_recording = sk.tb.ib.tatraandroid.R.drawable.ic_stop_recording;
        public static final int ic_unpin = sk.tb.ib.tatraandroid.R.drawable.ic_unpin;
        public static final int ic_video = sk.tb.ib.tatraandroid.R.drawable.ic_video;
        public static final int private_selected = sk.tb.ib.tatraandroid.R.drawable.private_selected;
    }

    public static final class font {
        private font() {
        }

        public static final int rubik_medium = sk.tb.ib.tatraandroid.R.font.rubik_medium;
    }

    public static final class id {
        private id() {
        }

        public static final int audio_option = sk.tb.ib.tatraandroid.R.id.audio_option;
        public static final int bottom_sheet_audio_btn = sk.tb.ib.tatraandroid.R.id.bottom_sheet_audio_btn;
        public static final int bottom_sheet_audio_txt = sk.tb.ib.tatraandroid.R.id.bottom_sheet_audio_txt;
        public static final int bottom_sheet_camera_btn = sk.tb.ib.tatraandroid.R.id.bottom_sheet_camera_btn;
        public static final int bottom_sheet_camera_txt = sk.tb.ib.tatraandroid.R.id.bottom_sheet_camera_txt;
        public static final int bottom_sheet_container = sk.tb.ib.tatraandroid.R.id.bottom_sheet_container;
        public static final int bottom_sheet_doc_btn = sk.tb.ib.tatraandroid.R.id.bottom_sheet_doc_btn;
        public static final int bottom_sheet_doc_txt = sk.tb.ib.tatraandroid.R.id.bottom_sheet_doc_txt;
        public static final int bottom_sheet_video_btn = sk.tb.ib.tatraandroid.R.id.bottom_sheet_video_btn;
        public static final int bottom_sheet_video_txt = sk.tb.ib.tatraandroid.R.id.bottom_sheet_video_txt;
        public static final int bubble1 = sk.tb.ib.tatraandroid.R.id.bubble1;
        public static final int bubble2 = sk.tb.ib.tatraandroid.R.id.bubble2;
        public static final int bubble3 = sk.tb.ib.tatraandroid.R.id.bubble3;
        public static final int camera = sk.tb.ib.tatraandroid.R.id.camera;
        public static final int camera_option = sk.tb.ib.tatraandroid.R.id.camera_option;
        public static final int capturePicture = sk.tb.ib.tatraandroid.R.id.capturePicture;
        public static final int chrono = sk.tb.ib.tatraandroid.R.id.chrono;
        public static final int chrono_container = sk.tb.ib.tatraandroid.R.id.chrono_container;
        public static final int doc_option = sk.tb.ib.tatraandroid.R.id.doc_option;
        public static final int image = sk.tb.ib.tatraandroid.R.id.image;
        public static final int img_close = sk.tb.ib.tatraandroid.R.id.img_close;
        public static final int loadingUiMessage = sk.tb.ib.tatraandroid.R.id.loadingUiMessage;
        public static final int loadingUiText = sk.tb.ib.tatraandroid.R.id.loadingUiText;
        public static final int marker_overlay = sk.tb.ib.tatraandroid.R.id.marker_overlay;
        public static final int message = sk.tb.ib.tatraandroid.R.id.message;
        public static final int publisher_container = sk.tb.ib.tatraandroid.R.id.publisher_container;
        public static final int publisher_status = sk.tb.ib.tatraandroid.R.id.publisher_status;
        public static final int ralderel_content_frame = sk.tb.ib.tatraandroid.R.id.ralderel_content_frame;
        public static final int relativeLayout4 = sk.tb.ib.tatraandroid.R.id.relativeLayout4;
        public static final int retry_background = sk.tb.ib.tatraandroid.R.id.retry_background;
        public static final int retry_icon = sk.tb.ib.tatraandroid.R.id.retry_icon;
        public static final int retry_text = sk.tb.ib.tatraandroid.R.id.retry_text;
        public static final int send_background = sk.tb.ib.tatraandroid.R.id.send_background;
        public static final int send_icon = sk.tb.ib.tatraandroid.R.id.send_icon;
        public static final int send_text = sk.tb.ib.tatraandroid.R.id.send_text;
        public static final int sub_container = sk.tb.ib.tatraandroid.R.id.sub_container;
        public static final int title_upload = sk.tb.ib.tatraandroid.R.id.title_upload;
        public static final int toggleCamera = sk.tb.ib.tatraandroid.R.id.toggleCamera;
        public static final int ui_container = sk.tb.ib.tatraandroid.R.id.ui_container;
        public static final int ui_loading_container = sk.tb.ib.tatraandroid.R.id.ui_loading_container;
        public static final int video = sk.tb.ib.tatraandroid.R.id.video;
        public static final int video_option = sk.tb.ib.tatraandroid.R.id.video_option;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_launch_external_activity_for_result = sk.tb.ib.tatraandroid.R.layout.activity_launch_external_activity_for_result;
        public static final int activity_picture_preview = sk.tb.ib.tatraandroid.R.layout.activity_picture_preview;
        public static final int activity_video_preview = sk.tb.ib.tatraandroid.R.layout.activity_video_preview;
        public static final int bottom_sheet = sk.tb.ib.tatraandroid.R.layout.bottom_sheet;
        public static final int cancel_element = sk.tb.ib.tatraandroid.R.layout.cancel_element;
        public static final int floating_ui_container = sk.tb.ib.tatraandroid.R.layout.floating_ui_container;
        public static final int loading_view = sk.tb.ib.tatraandroid.R.layout.loading_view;
        public static final int multi_video_layout = sk.tb.ib.tatraandroid.R.layout.multi_video_layout;
        public static final int ralderel_activity_camera = sk.tb.ib.tatraandroid.R.layout.ralderel_activity_camera;
        public static final int video_element = sk.tb.ib.tatraandroid.R.layout.video_element;
    }

    public static final class string {
        private string() {
        }

        public static final int ralderel_notification_channel_incoming_calls = sk.tb.ib.tatraandroid.R.string.ralderel_notification_channel_incoming_calls;
        public static final int ralderel_notification_channel_missed_calls = sk.tb.ib.tatraandroid.R.string.ralderel_notification_channel_missed_calls;
        public static final int ralderel_notification_channel_new_messages = sk.tb.ib.tatraandroid.R.string.ralderel_notification_channel_new_messages;
        public static final int ralderel_notification_channel_others = sk.tb.ib.tatraandroid.R.string.ralderel_notification_channel_others;
    }
}
