package com.ralderel.sdk.core.internal.conversation;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.MobileCoBrowsingExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.StartAudioCallExceptionCallback;
import com.ralderel.sdk.core.callback.StartVideoCallExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;

/**
 * The requests that a conversation passes to the conversation controller, each with the callbacks
 * of its caller; either callback may be null.
 */
public final class ConversationRequests {

    private ConversationRequests() {
    }

    public static final class OpenConversationRequest {
        @Nullable public final SuccessVoidCallback success;
        @Nullable public final OpenConversationExceptionCallback openConversationExceptionCallback;

        public OpenConversationRequest(@Nullable SuccessVoidCallback success, @Nullable OpenConversationExceptionCallback openConversationExceptionCallback) {
            this.success = success;
            this.openConversationExceptionCallback = openConversationExceptionCallback;
        }
    }

    public static final class CloseConversationRequest {
        @Nullable public final SuccessVoidCallback success;
        @Nullable public final OpenConversationOverviewExceptionCallback openConversationOverviewExceptionCallback;

        public CloseConversationRequest(@Nullable SuccessVoidCallback success, @Nullable OpenConversationOverviewExceptionCallback openConversationOverviewExceptionCallback) {
            this.success = success;
            this.openConversationOverviewExceptionCallback = openConversationOverviewExceptionCallback;
        }
    }

    public static final class StartAudioCallRequest {
        @Nullable public final SuccessVoidCallback success;
        @Nullable public final StartAudioCallExceptionCallback startAudioCallExceptionCallback;

        public StartAudioCallRequest(@Nullable SuccessVoidCallback success, @Nullable StartAudioCallExceptionCallback startAudioCallExceptionCallback) {
            this.success = success;
            this.startAudioCallExceptionCallback = startAudioCallExceptionCallback;
        }
    }

    public static final class StartVideoCallRequest {
        @Nullable public final SuccessVoidCallback success;
        @Nullable public final StartVideoCallExceptionCallback startVideoCallExceptionCallback;

        public StartVideoCallRequest(@Nullable SuccessVoidCallback success, @Nullable StartVideoCallExceptionCallback startVideoCallExceptionCallback) {
            this.success = success;
            this.startVideoCallExceptionCallback = startVideoCallExceptionCallback;
        }
    }

    public static final class StartMobileCoBrowsingRequest {
        @Nullable public final SuccessVoidCallback success;
        @Nullable public final MobileCoBrowsingExceptionCallback mobileCoBrowsingExceptionCallback;

        public StartMobileCoBrowsingRequest(@Nullable SuccessVoidCallback success, @Nullable MobileCoBrowsingExceptionCallback mobileCoBrowsingExceptionCallback) {
            this.success = success;
            this.mobileCoBrowsingExceptionCallback = mobileCoBrowsingExceptionCallback;
        }
    }

    public static final class StopMobileCoBrowsingRequest {
        @Nullable public final SuccessVoidCallback success;
        @Nullable public final MobileCoBrowsingExceptionCallback stopMobileCoBrowsingExceptionCallback;

        public StopMobileCoBrowsingRequest(@Nullable SuccessVoidCallback success, @Nullable MobileCoBrowsingExceptionCallback stopMobileCoBrowsingExceptionCallback) {
            this.success = success;
            this.stopMobileCoBrowsingExceptionCallback = stopMobileCoBrowsingExceptionCallback;
        }
    }
}
