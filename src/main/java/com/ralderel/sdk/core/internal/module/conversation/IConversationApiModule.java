/*
 * Declares the conversation module's contract and the names it uses on both sides of the web view
 * bridge. IConversationApiModule adds getOpenConversationId to the native-to-JS function set it
 * inherits. IJsToNativeEventConversationApiModule lists the callbacks run when the web view
 * reports a change. The nested holder classes group function and event names with the JSON keys of
 * their payloads; each declares its constants as null and runs NativeReporter.a for its own class
 * in a static block when it is first loaded.
 */
package com.ralderel.sdk.core.internal.module.conversation;

import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.model.ConversationParticipantInfo;
import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

import java.util.List;

import strings.NativeReporter;

public interface IConversationApiModule extends INativeToJsFunctionConversationApiModule {

    /**
     * @return null if and only if no conversation is currently opened.
     */
    String getOpenConversationId();

    /**
     * Names of functions called on the web view; the private constructor stops anyone creating an
     * instance of this holder.
     */
    class NativeToJsFunctionConversationApiConstatnts {
        static final String FUNCTION_ACCEPT_CALL = null;
        static final String FUNCTION_DECLINE_CALL = null;
        static final String FUNCTION_GET_VISITOR_DATA = null;
        static final String FUNCTION_OPEN_CONVERSATION = null;
        static final String FUNCTION_OPEN_CONVERSATION_OVERVIEW = null;
        static final String FUNCTION_SET_VISITOR_DATA = null;
        static final String FUNCTION_START_AUDIO_CALL = null;
        static final String FUNCTION_START_VIDEO_CALL = null;
        static final String FUNCTION_STOP_AUDIO_CALL = null;
        static final String FUNCTION_STOP_LAYER = null;
        static final String FUNCTION_SWITCH_TO_LAYER = null;

        static {
            NativeReporter.a(NativeToJsFunctionConversationApiConstatnts.class, 516);
        }

        private NativeToJsFunctionConversationApiConstatnts() {
        }
    }

    /**
     * Implemented by ConversationApiModule, whose handleEvent calls these methods only after
     * checking and parsing each payload.
     */
    interface IJsToNativeEventConversationApiModule {
        void onOpenConversationChanged(String conversationId);

        void onLayersChanged(List<LayerInfo> layerInfos);

        void onRequestHideUi(RalderelUiHideRequestReason reason, String additionalInfo);

        void participantsChanged(List<ConversationParticipantInfo> participants);
    }

    /**
     * Event names and payload keys, grouped into one holder per event; no holder can be
     * instantiated.
     */
    class JsToNativeEventConversationApiConstants {
        private JsToNativeEventConversationApiConstants() {
        }

        static class RequestHideUi {
            static final String NAME = null;

            static {
                NativeReporter.a(RequestHideUi.class, 674);
            }

            private RequestHideUi() {
            }
        }

        /**
         * Event name plus the per-layer keys read by convertToLayerInfos: id, type, state, owner
         * person id and the three boolean flags.
         */
        static class LayersChanged {
            static final String NAME = null;
            static final String VALUE_DISPLAYED = null;
            static final String VALUE_ID = null;
            static final String VALUE_LAYER_OWNER_PERSON_ID = null;
            static final String VALUE_MY_LAYER = null;
            static final String VALUE_STATE = null;
            static final String VALUE_SWITCH_ALLOWED = null;
            static final String VALUE_TYPE = null;

            static {
                NativeReporter.a(LayersChanged.class, 662);
            }

            private LayersChanged() {
            }
        }

        static class OnCustomActionInvocation {
            static final String NAME = null;

            static {
                NativeReporter.a(OnCustomActionInvocation.class, 815);
            }

            private OnCustomActionInvocation() {
            }
        }

        /**
         * Public, unlike the other holders, so code outside this package can read its keys.
         * Besides the key of the outer participants list, it names the per-participant fields.
         */
        public static class ParticipantsChanged {
            public static final String NAME = null;
            public static final String VALUE_AVATAR_URL = null;
            public static final String VALUE_BACKGROUND_COLOR = null;
            public static final String VALUE_DISPLAY_NAME = null;
            public static final String VALUE_ID = null;
            public static final String VALUE_INITIALS = null;
            public static final String VALUE_PARTICIPANTS = null;

            static {
                NativeReporter.a(ParticipantsChanged.class, 661);
            }

            private ParticipantsChanged() {
            }
        }

        static class OpenConversationChanged {
            static final String NAME = null;

            static {
                NativeReporter.a(OpenConversationChanged.class, 283);
            }

            private OpenConversationChanged() {
            }
        }
    }
}
