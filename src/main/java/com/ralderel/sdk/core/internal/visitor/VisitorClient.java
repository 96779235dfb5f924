package com.ralderel.sdk.core.internal.visitor;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.InitializeExceptionCallback;
import com.ralderel.sdk.core.callback.InitializeSuccessCallback;
import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.errortype.InitConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.errortype.RalderelJoinConversationErrorType;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;
import com.ralderel.sdk.core.internal.IRalderelJoinConversationErrorCallback;
import com.ralderel.sdk.core.internal.InitConversationExceptionCallback;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.model.NewConversationRecipientStub;
import com.ralderel.sdk.core.internal.notification.NotificationApi;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.OptionalHelper;
import com.ralderel.sdk.core.internal.visitor.model.EInitialEngagementType;
import com.ralderel.sdk.core.model.ConversationRecipient;
import com.ralderel.sdk.core.model.ConversationType;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.visitor.ConversationInterceptorWithRecipient;
import com.ralderel.sdk.core.visitor.RalderelVisitorClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import strings.E;

/**
 * Visitor-side client. It forwards every call to the core or conversation module of its
 * VisitorApiDelegate and reports results through callbacks.
 */
public class VisitorClient extends RalderelCore<VisitorApiDelegate> implements RalderelVisitorClient {

    private static final String TAG = null;

    static {
        E.a(VisitorClient.class, 1131);
    }

    /**
     * Creates the visitor client and starts its initialization.
     *
     * @param context               - the application context.
     * @param activity              - the activity passed on to the initialization.
     * @param configuration         - the desired configuration for the environment.
     * @param ralderelNotificationApi  - an optional implementation of the RalderelNotificationApi interface; it must be a <code>NotificationApi</code>.
     * @param onInitializeCompleted - the client initializeCompleted callback containing the <code>RalderelVisitorClient</code>.
     * @param onInitializeFailed    - the client initializeFailed callback.
     * @throws IllegalStateException if a client instance has already been created.
     */

    public static void build(
            final Application context,
            final Activity activity,
            final RalderelClientConfiguration configuration,
            final RalderelNotificationApi ralderelNotificationApi,
            final InitializeSuccessCallback<RalderelVisitorClient> onInitializeCompleted,
            final InitializeExceptionCallback onInitializeFailed
    ) {
        // Only one client instance may exist at a time. A second build throws before any
        // construction starts, so the existing client is left untouched.
        if (ApplicationProviderUtil.checkIfClientInstanceHasBeenCreated()) {
            throw new IllegalStateException(E.a(15753));
        }
        // The new instance is not returned. Callers get it only through onInitializeCompleted.
        new VisitorClient(context, activity, configuration, ralderelNotificationApi, onInitializeCompleted, onInitializeFailed);
    }

    private VisitorClient(
            final Application context,
            final Activity activity,
            final RalderelClientConfiguration configuration,
            final RalderelNotificationApi ralderelNotificationApi,
            final InitializeSuccessCallback<RalderelVisitorClient> onInitializeCompleted,
            final InitializeExceptionCallback onInitializeFailed
    ) {
        super(new VisitorApiDelegate());
        // The context and the configuration are set before initApi runs at the end of the
        // constructor, so initialization sees both.
        setApplicationContext(context);
        configureApi(configuration);
        if (ralderelNotificationApi != null) {
            // Only the SDK's own NotificationApi is accepted, and it is attached to this core
            // before it is registered. Any other implementation makes construction throw with its
            // class name. A null value skips notification setup.
            if (ralderelNotificationApi instanceof NotificationApi) {
                ((NotificationApi) ralderelNotificationApi).attachRalderelCore(this);
                setNotificationApi(ralderelNotificationApi);
            } else {
                throw new IllegalStateException(E.a(15752) + ralderelNotificationApi.getClass().getName());
            }
        }
        // Initialization starts from inside the constructor. Success or failure arrives only
        // through the two callbacks.
        initApi(activity, onInitializeCompleted, onInitializeFailed);
    }


    /**
     * Initiates a new conversation of type <code>type</code> without an <code>initialUserText</code>.
     *
     * @param type                        - the <code>ConversationType</code> object
     * @param conversationCreatedCallback - the <code>RalderelConversation</code> new conversation instance
     * @param initConversationExceptionCallback  - notified if the client is not initialized or the conversation cannot be created.
     */
    @Override
    public void startNewConversation(@NonNull final ConversationType type,
                                     final SuccessCallback<RalderelConversation> conversationCreatedCallback,
                                     InitConversationExceptionCallback initConversationExceptionCallback) {
        // The early return happens only when a callback is given. Without one, the call is
        // forwarded and the overload checks again.
        if (isDeInitialized() && initConversationExceptionCallback != null) {
            initConversationExceptionCallback.onNotInitialized();
            return;
        }
        startNewConversation(type, null, conversationCreatedCallback, initConversationExceptionCallback);
    }

    /**
     * Initiates a new conversation of type <code>type</code> with an <code>initialUserText</code> and
     * sets the desired <code>recipient</code> instance for this conversation.
     *
     * @param type                        - the <code>ConversationType</code> object
     * @param initialUserText             - the <code>initialUserText</code> object
     * @param recipient                   - the <code>recipient</code> object
     * @param conversationCreatedCallback - the <code>RalderelConversation</code> new conversation instance
     * @param initConversationExceptionCallback  - notified if the client is not initialized or the conversation cannot be created.
     */
    @Override
    public void startNewConversation(@NonNull final ConversationType type,
                                     @Nullable final String initialUserText,
                                     final ConversationRecipient recipient,
                                     final SuccessCallback<RalderelConversation> conversationCreatedCallback,
                                     InitConversationExceptionCallback initConversationExceptionCallback) {

        // With a null exception callback, a de-initialized client still falls through to the core
        // module call.
        if (isDeInitialized() && initConversationExceptionCallback != null) {
            initConversationExceptionCallback.onNotInitialized();
            return;
        }

        final INativeToJsFunctionCoreApiModuleVisitor coreApiModuleVisitor = getApiDelegate().getCoreApiModule();
        // Mapping is by constant name. A ConversationType with no same-named
        // EInitialEngagementType throws IllegalArgumentException here.
        final EInitialEngagementType eInitialEngagementType = EInitialEngagementType.from(type);
        // A null recipient sends no stub. Otherwise the recipient type's enum name and its id are
        // sent.
        final NewConversationRecipientStub newConversationRecipientStub = (recipient != null)
                ? NewConversationRecipientStub.from(recipient.getType().name(), recipient.getId())
                : null;
        coreApiModuleVisitor.startConversation(
                eInitialEngagementType,
                initialUserText,
                newConversationRecipientStub,
                conversationId -> OptionalHelper.callIfPresent(
                        conversationCreatedCallback,
                        getConversationController().getOrCreateConversation(conversationId)
                ),
                (type1, errorMessage, technicalDetails, webErrorType) -> {
                    Logger.e(TAG, E.a(15759), E.a(15757), type1, E.a(15758), errorMessage);
                    // Error types are collapsed. UNEXPECTED_EXECUTION_ERROR passes through and
                    // every other type becomes FATAL_ERROR. The error is logged even when no
                    // callback is set.
                    InitConversationErrorType errorType = type1 == InitConversationErrorType.UNEXPECTED_EXECUTION_ERROR
                            ? InitConversationErrorType.UNEXPECTED_EXECUTION_ERROR : InitConversationErrorType.FATAL_ERROR;
                    if (initConversationExceptionCallback != null) {
                        initConversationExceptionCallback.onFailedToInit(errorType, errorMessage);
                    }
                });
    }

    /**
     * Gets current person information.
     *
     * @return a <code>Single Observable</code> instance of the <code>PersonInfo</code> or <code>null</code> if there is no information given.
     */
    @Nullable
    @Override
    public Single<PersonInfo> getPersonInfoAsync() {
        // No initialization check is made here, unlike in startNewConversation.
        return apiDelegate.getCoreApiModule().getPersonInfoAsync();
    }


    /**
     * Checks whether the agent is available for any kind of engagement.
     *
     * @param resultCallback     - the <code>boolean</code> object
     * @param notInitializedExceptionCallback - the <code>NotInitializedExceptionCallback</code> object
     */
    @Override
    public void isAgentAvailable(@NonNull SuccessCallback<Boolean> resultCallback, NotInitializedExceptionCallback notInitializedExceptionCallback) {
        if (isDeInitialized()) {
            notInitializedExceptionCallback.onNotInitialized();
            return;
        }

        getApiDelegate().getCoreApiModule().isAgentAvailable(resultCallback);
    }

    /**
     * Checks whether the agent is available for any kind of engagement.
     */
    @Override
    public Observable<Boolean> isAgentAvailable() {
        // Observable variant; no initialization check is made.
        return getApiDelegate().getCoreApiModule().isAgentAvailable();
    }

    /**
     * Join an existing conversation.
     *
     * @param conversationId    - the <code>String</code> object
     * @param conversationCallback - the <code>RalderelConversation</code> object
     * @param exceptionCallback  - notified with <code>OpenConversationErrorType</code> on failure
     */
    @Override
    public void joinConversation(@NonNull final String conversationId, SuccessCallback<RalderelConversation> conversationCallback, InitConversationExceptionCallback exceptionCallback) {
        // Adapts to the join overload. Every join failure type is reported as
        // OpenConversationErrorType.UNEXPECTED_EXECUTION_ERROR and only the message is kept.
        // exceptionCallback is dereferenced in both branches, so it must not be null.
        joinConversation(conversationId, conversationCallback, new IRalderelJoinConversationErrorCallback() {
            @Override
            public void failedToJoinConversation(RalderelJoinConversationErrorType type, String message) {
                exceptionCallback.onFailedToOpen(OpenConversationErrorType.UNEXPECTED_EXECUTION_ERROR, message);
            }

            @Override
            public void onNotInitialized() {
                exceptionCallback.onNotInitialized();
            }
        });
    }

    /**
     * Join an existing conversation.
     *
     * @param conversationId    - the <code>String</code> object
     * @param conversationCallback - the <code>RalderelConversation</code> object
     * @param exceptionCallback  - notified with <code>RalderelJoinConversationErrorType</code> on failure
     */
    @Override
    public void joinConversation(@NonNull final String conversationId,
                                 SuccessCallback<RalderelConversation> conversationCallback,
                                 IRalderelJoinConversationErrorCallback exceptionCallback) {
        // Same early return as startNewConversation: it applies only when a callback exists.
        if (isDeInitialized() && exceptionCallback != null) {
            exceptionCallback.onNotInitialized();
            return;
        }
        getApiDelegate().getCoreApiModule().joinConversation(conversationId,
                joinedConversationId -> {
                    // The conversation is created or looked up only when someone will receive it.
                    if (conversationCallback != null) {
                        conversationCallback.onSuccess(getConversationController().getOrCreateConversation(joinedConversationId));
                    }
                },
                new IRalderelJoinConversationErrorCallback() {
                    @Override
                    public void failedToJoinConversation(RalderelJoinConversationErrorType type, String message) {
                        // Failures are logged and forwarded unchanged, and only when a callback
                        // exists.
                        if (exceptionCallback != null) {
                            Logger.w(TAG, E.a(15394), E.a(15392), type, E.a(15393), message);
                            exceptionCallback.failedToJoinConversation(type, message);
                        }
                    }

                    @Override
                    public void onNotInitialized() {
                        if (exceptionCallback != null) {
                            Logger.w(TAG, E.a(15396), E.a(15395));
                            exceptionCallback.onNotInitialized();
                        }
                    }
                }
        );

    }

    /**
     * Adds a conversation interceptor in order to modify the initial conversation parameters.
     *
     * @param interceptor - the <code>ConversationInterceptor</code> object
     */
    @Override
    public void setConversationInterceptor(ConversationInterceptorWithRecipient interceptor) {
        // The interceptor is held by the core module and applies to conversations started
        // afterwards.
        getApiDelegate().getCoreApiModule().setConversationInterceptor(interceptor);
    }

    /**
     * Passes the opaque string which holds information about the visitor to the callback.
     */
    @Override
    public void getVisitorData(SuccessCallback<String> callback) {
        apiDelegate.getConversationApiModule().getVisitorData(callback);
    }

    /**
     * Sets an opaque string for transferring or storing information about the visitor.
     *
     * @param visitorData - the opaque string which holds information about the visitor
     */
    @Override
    public void setVisitorData(@Nullable String visitorData) {
        apiDelegate.getConversationApiModule().setVisitorData(visitorData);
    }

    @Override
    public synchronized void setNamedArea(String namedArea) {
        // Throws when de-initialized, before the stored configuration is changed.
        assertNotDeinitialized();
        // The stored configuration is replaced by a copy that carries the new area. synchronized
        // stops two concurrent calls from copying the same old configuration and losing one area.
        ralderelClientConfiguration = new RalderelClientConfiguration.Builder(ralderelClientConfiguration).setNamedArea(namedArea).build();
        // Success is ignored and failure is only logged. The local configuration keeps the new
        // area even if the core module rejects it.
        apiDelegate.getCoreApiModule().setNamedArea(namedArea, m -> {
        }, (IRalderelApiErrorCallback<RalderelClientErrorType>) (type, message, technicalDetails, webErrorType) -> {
            Logger.e(TAG, E.a(15756), E.a(15754), type, E.a(15755), message);
        });
    }

    @Override
    public synchronized void initApi(@Nullable Activity activity, @Nullable InitializeSuccessCallback initializeSuccessCallback, @Nullable InitializeExceptionCallback initializeExceptionCallback) {
        // Overridden only to add synchronized, so initialization and setNamedArea share one lock.
        super.initApi(activity, initializeSuccessCallback, initializeExceptionCallback);
    }
}
