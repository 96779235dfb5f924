package com.ralderel.sdk.core.internal.observable;

import com.ralderel.sdk.core.agent.RalderelAgentClient;
import com.ralderel.sdk.core.internal.agent.AgentClient;
import com.ralderel.sdk.core.internal.notification.call.CallAction;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedAction;
import com.ralderel.sdk.core.internal.visitor.VisitorClient;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.model.UiVisibilityRequestModel;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.ui.RalderelUiRequestReason;
import com.ralderel.sdk.core.visitor.RalderelVisitorClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Process-wide static event hub between SDK internals and the public API. Publish subjects deliver
 * only events emitted after subscription. Behavior subjects also replay their latest value to new
 * subscribers.
 */
public class ApiObservable {

    private static final PublishSubject<UiVisibilityRequestModel> onUiVisibilityRequest$ = PublishSubject.create();
    private static final PublishSubject<UiHideRequestModel> onUiHideRequest$ = PublishSubject.create();
    // Behavior subject, so late subscribers still receive the current conversation id
    private static final BehaviorSubject<Optional<String>> openConversationId$ = BehaviorSubject.createDefault(Optional.empty());
    private static final PublishSubject<RalderelAgentClient> onAgentInitialized$ = PublishSubject.create();
    private static final PublishSubject<RalderelVisitorClient> onVisitorInitialized$ = PublishSubject.create();
    private static final PublishSubject<ErrorData> onError$ = PublishSubject.create();
    // Behavior subject, so late subscribers still receive the last call action
    private static final BehaviorSubject<CallAction> onCallAction$ = BehaviorSubject.createDefault(CallAction.None);
    /**
     * Starts true, so subscribers see the native UI as visible until setNativeUiVisibility reports
     * otherwise.
     */
    private static final BehaviorSubject<Boolean> nativeUiVisibility$ = BehaviorSubject.createDefault(true);
    private static final PublishSubject<TargetedAction> onTargetedAction$ = PublishSubject.create();

    private ApiObservable() {
    }

    public static void emitUiVisibilityRequest(UiVisibilityRequestModel requestModel) {
        onUiVisibilityRequest$.onNext(requestModel);
    }

    /**
     * Requests a visibility change of the Ralderel UI for the currently open conversation, if any.
     *
     * @param isVisible true if Ralderel UI shall be visible.
     */
    public static void emitUiVisibilityRequest(Boolean isVisible) {
        // Reads the current conversation id synchronously. An empty Optional becomes a null id in
        // the request model.
        Optional<String> possibleConversationId = openConversationId$.getValue();
        //noinspection OptionalUsedAsFieldOrParameterType
        onUiVisibilityRequest$.onNext(
                new UiVisibilityRequestModel(
                        RalderelUiRequestReason.OTHER,
                        possibleConversationId.isPresent() ? possibleConversationId.get() : null,
                        isVisible
                )
        );
    }

    public static void emitUiHideRequest(UiHideRequestModel requestModel) {
        onUiHideRequest$.onNext(requestModel);
    }

    /**
     * @param conversationId id of the conversation to open, or null to clear it
     */
    public static void setOpenConversationId(String conversationId) {
        // Null is mapped to an empty Optional because RxJava subjects reject null values.
        Optional optionalConversationId = conversationId == null ? Optional.empty() : Optional.of(conversationId);
        //noinspection OptionalUsedAsFieldOrParameterType
        openConversationId$.onNext(optionalConversationId);
    }

    public static void emitAgentAvailable(AgentClient client) {
        onAgentInitialized$.onNext(client);
    }

    public static void emitVisitorAvailable(VisitorClient client) {
        onVisitorInitialized$.onNext(client);
    }

    /**
     * Triggered when the user touches a call notification action
     */
    public static void emitCallActionClicked(@NotNull CallAction action) {
        onCallAction$.onNext(action);
    }

    /**
     * This goes to a publish subject, so the action is lost if nothing is subscribed yet.
     * hasObserversForTargetedActions lets callers check first.
     */
    public static void emitTargetActionClicked(@NotNull TargetedAction action) {
        onTargetedAction$.onNext(action);
    }

    /**
     * Triggered when the user touches a targeted notification action
     */
    public static Observable<TargetedAction> onTargetedAction() {
        return onTargetedAction$;
    }

    /**
     * Observable of changes requested for visibility of Ralderel's widget.
     */
    public static Observable<UiVisibilityRequestModel> onUiVisibilityRequest() {
        return onUiVisibilityRequest$;
    }

    /**
     * Observable of requests to hide Ralderel's widget.
     */
    public static Observable<UiHideRequestModel> onUiHideRequest() {
        return onUiHideRequest$;
    }

    /**
     * Current set id to open. When an Observer is subscribed upon current id value existence will be triggered
     */
    public static Observable<Optional<String>> onOpenConversation() {
        return openConversationId$;
    }

    /**
     * Triggered when Ralderel Agent's services are successfully initialized
     */
    public static Observable<RalderelAgentClient> onAgentInitialized() {
        return onAgentInitialized$;
    }

    /**
     * Triggered when Ralderel Visitor's services are successfully initialized
     */
    public static Observable<RalderelVisitorClient> onVisitorInitialized() {
        return onVisitorInitialized$;
    }

    /**
     * Subject of reported errors.
     */
    public static PublishSubject<ErrorData> onError() {
        // Returns the subject itself rather than an Observable, so callers can also push errors
        // into it.
        return onError$;
    }

    public static Observable<CallAction> onCallAction() {
        return onCallAction$;
    }

    /**
     * Resets to None rather than null, so late subscribers see no pending call action.
     */
    public static void clearCallAction() {
        onCallAction$.onNext(CallAction.None);
    }

    /**
     * Never null: the subject starts at None, and RxJava rejects null values.
     */
    public static CallAction callActionValue() {
        return onCallAction$.getValue();
    }

    public static void setNativeUiVisibility(Boolean visibility) {
        nativeUiVisibility$.onNext(visibility);
    }

    public static Observable<Boolean> getNativeUiVisibility() {
        // hide() keeps callers from casting back to the subject and emitting.
        return nativeUiVisibility$.hide();
    }

    /**
     * True only while at least one observer is subscribed to targeted actions.
     */
    public static boolean hasObserversForTargetedActions() {
        return onTargetedAction$.hasObservers();
    }
}
