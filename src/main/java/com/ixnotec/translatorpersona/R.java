package com.ixnotec.translatorpersona;

/**
 * The resources of the translator screen. They are merged into the app's resources (src/main/res), so
 * each id is the app R's id of the same name, as a library R class is in an app build.
 */
public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int nina_wakeup_word_phrases = sk.tb.ib.tatraandroid.R.array.nina_wakeup_word_phrases;
    }

    public static final class bool {
        private bool() {
        }

        public static final int continuousListening = sk.tb.ib.tatraandroid.R.bool.continuousListening;
        public static final int playRecordingChime = sk.tb.ib.tatraandroid.R.bool.playRecordingChime;
        public static final int should_show_nina_error_toast = sk.tb.ib.tatraandroid.R.bool.should_show_nina_error_toast;
        public static final int wakeupWord = sk.tb.ib.tatraandroid.R.bool.wakeupWord;
    }

    public static final class id {
        private id() {
        }

        public static final int img_mute_mic = sk.tb.ib.tatraandroid.R.id.img_mute_mic;
        public static final int lbl_state = sk.tb.ib.tatraandroid.R.id.lbl_state;
        public static final int nina_animated_icon = sk.tb.ib.tatraandroid.R.id.nina_animated_icon;
    }

    public static final class layout {
        private layout() {
        }

        public static final int speech_fragment = sk.tb.ib.tatraandroid.R.layout.speech_fragment;
    }

    public static final class raw {
        private raw() {
        }

        public static final int start_listening = sk.tb.ib.tatraandroid.R.raw.start_listening;
    }

    public static final class string {
        private string() {
        }

        public static final int msg_mic_permission = sk.tb.ib.tatraandroid.R.string.msg_mic_permission;
        public static final int nina_cobra_connection_error = sk.tb.ib.tatraandroid.R.string.nina_cobra_connection_error;
        public static final int nina_cobra_session_lost_error = sk.tb.ib.tatraandroid.R.string.nina_cobra_session_lost_error;
        public static final int state_connecting = sk.tb.ib.tatraandroid.R.string.state_connecting;
        public static final int state_connection_error = sk.tb.ib.tatraandroid.R.string.state_connection_error;
        public static final int state_disconnected = sk.tb.ib.tatraandroid.R.string.state_disconnected;
        public static final int state_disconnecting = sk.tb.ib.tatraandroid.R.string.state_disconnecting;
        public static final int state_disconnection_error = sk.tb.ib.tatraandroid.R.string.state_disconnection_error;
        public static final int state_no_internet = sk.tb.ib.tatraandroid.R.string.state_no_internet;
        public static final int state_session_lost = sk.tb.ib.tatraandroid.R.string.state_session_lost;
    }
}
