/*
 * Declares the conversation operations as asynchronous calls. Opening a conversation or the
 * overview, starting a video or audio call, and switching or stopping a layer each take a success
 * callback and a failure callback typed with an error enum for that operation, so each caller
 * receives failures specific to that action. Answering an incoming call is split into accept and
 * decline. Visitor data is written directly but read back through a callback. Layer state is
 * returned as a list at once, while participant information comes as an Observable stream.
 */
package com.ralderel.sdk.core.internal.module.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;
import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;
import com.ralderel.sdk.core.errortype.StopLayerErrorType;
import com.ralderel.sdk.core.errortype.SwitchToLayerErrorType;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.model.ConversationParticipantInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

interface INativeToJsFunctionConversationApiModule {
    void openConversation(@NonNull String conversationId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<OpenConversationErrorType> failedCallback);

    void openConversationOverview(@NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<OpenConversationOverviewErrorType> failedCallback);

    void startVideoCall(@NonNull String personId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<StartVideoCallErrorType> failedCallback);

    void startAudioCall(@NonNull String personId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<StartAudioCallErrorType> failedCallback);

    void switchToLayer(@NonNull String layerId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<SwitchToLayerErrorType> failedCallback);

    void stopLayer(@NonNull String layerId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<StopLayerErrorType> failedCallback);

    /**
     * Both flags are boxed yet marked non-null, so callers must give an explicit value for video
     * and for audio acceptance.
     */
    void acceptCall(@NonNull Boolean videoAccepted, @NonNull Boolean audioAccepted);

    void declineCall();

    void setVisitorData(@Nullable String visitorData);

    /**
     * The value arrives only through the callback, not as a return value, unlike getLayerInfos,
     * which answers at once.
     */
    void getVisitorData(SuccessCallback<String> callback);

    List<LayerInfo> getLayerInfos();

    Observable<List<ConversationParticipantInfo>> getPersonInfoList();
}
