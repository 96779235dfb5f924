/*
 * Runs the shared lifecycle of the SDK client. configureApi stores the configuration and module
 * factories. initApi optionally authenticates a visitor, then builds the main view, web view
 * controller, conversation controller and avatar on the main thread. deinitClient tears them down
 * through the core module and the delegate. State is kept in RxJava subjects (API state, unread
 * counts, layers, person, custom actions); the concrete delegate feeds them through the set/emit
 * methods and callers observe them. Most public calls first check isDeInitialized, which reads the
 * latest API state, so they only go ahead once that state is READY.
 */
package com.ralderel.sdk.core.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.RalderelClient;
import com.ralderel.sdk.core.RalderelModule;
import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.callback.DeinitializeExceptionCallback;
import com.ralderel.sdk.core.callback.IPersonLabelActionCallback;
import com.ralderel.sdk.core.callback.InitializeExceptionCallback;
import com.ralderel.sdk.core.callback.InitializeSuccessCallback;
import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.callback.UnsupportedCollaborationServerVersionException;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelCookie;
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomActionInvocation;
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomConversationActionInvocation;
import com.ralderel.sdk.core.conversation.customaction.RalderelMessageCustomActionInvocation;
import com.ralderel.sdk.core.conversation.customaction.RalderelPersonCustomActionInvocation;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.agent.AgentClient;
import com.ralderel.sdk.core.internal.bridge.CallModuleBridge;
import com.ralderel.sdk.core.internal.bridge.MobileCoBrowsingModuleBridge;
import com.ralderel.sdk.core.internal.callback.RalderelCallback;
import com.ralderel.sdk.core.internal.conversation.Conversation;
import com.ralderel.sdk.core.internal.conversation.ConversationController;
import com.ralderel.sdk.core.internal.conversation.IConversationController;
import com.ralderel.sdk.core.internal.conversation.ui.RalderelAvatar;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub;
import com.ralderel.sdk.core.internal.model.ParticipantInfo;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.ICoreApiModule;
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory;
import com.ralderel.sdk.core.internal.module.conversation.ConversationInfoStub;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.notification.ENotificationType;
import com.ralderel.sdk.core.internal.notification.NotificationUtils;
import com.ralderel.sdk.core.internal.notification.call.CallAction;
import com.ralderel.sdk.core.internal.notification.call.ECallType;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallService;
import com.ralderel.sdk.core.internal.notification.custom.CustomNotificationHelper;
import com.ralderel.sdk.core.internal.notification.targeted.BaseTargetedNotification;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedAction;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedNotificationHandlerKt;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.ui.IMainViewController;
import com.ralderel.sdk.core.internal.ui.MainView;
import com.ralderel.sdk.core.internal.ui.MainViewController;
import com.ralderel.sdk.core.internal.ui.ModalViewStateHandler;
import com.ralderel.sdk.core.internal.ui.RalderelActivity;
import com.ralderel.sdk.core.internal.ui.minimizable.RalderelAvatarUI;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.OptionalHelper;
import com.ralderel.sdk.core.internal.utils.OrientationLocker;
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage;
import com.ralderel.sdk.core.internal.utils.TimeoutUtil;
import com.ralderel.sdk.core.internal.visitor.AuthenticationHelperKt;
import com.ralderel.sdk.core.internal.visitor.VisitorApiDelegate;
import com.ralderel.sdk.core.internal.visitor.VisitorClient;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.WebViewUIState;
import com.ralderel.sdk.core.model.BackButtonPressTriggerEvent;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.NotificationInterceptor;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.ui.ICustomLoadingViewCreator;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;
import com.ralderel.sdk.core.ui.RalderelAnimationData;
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper;
import com.ralderel.sdk.core.ui.RalderelModalViewHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import strings.NativeReporter;

/**
 * Generic over the API delegate so each subclass gets a typed apiDelegate; module lookups, UI
 * calls and web view creation are all routed through that delegate.
 */
public abstract class RalderelCore<T extends IRalderelCoreApiDelegate> implements RalderelClient, ICoreProvider {

    public static final String RALDEREL_INTERNAL_PREFERENCES = null;
    private static final String TAG;

    static {
        NativeReporter.a(RalderelCore.class, 1063);
        TAG = RalderelClient.class.getSimpleName();
    }

    /**
     * Null before initWebView and again after forceDeInitDeviceApi; deInitWebView, doDeInit and
     * initWebView use that null to tell whether there is anything to tear down or reuse.
     */
    private WebViewController webViewController;
    private RalderelNotificationApi notificationApi;
    /**
     * Created together with mainView in initWebView and destroyed and nulled in
     * forceDeInitDeviceApi, so UI calls that post to it need an initialized client.
     */
    protected IMainViewController uiController;
    /**
     * Last flag passed to emitOnUiReady, kept so onUiReady$ only fires when the flag actually
     * flips.
     */
    private boolean uiReady;
    /**
     * Set only by configureApi; initApi reports onConfigureNotCalled and stops while this is
     * false.
     */
    private boolean configureCalled = false;
    /**
     * Kept so initWebView can apply the value to a web view controller created after
     * setAutoHideUiOnBack was called.
     */
    private boolean autoHideUiOnBack = false;
    private RalderelDownloadHandler downloadListener;
    /**
     * Passed to apiDelegate.create when the web view controller is built, and pushed to the live
     * controller by setBackButtonCallback.
     */
    private BackButtonCallback backButtonCallback;
    private MainView mainView;

    protected RalderelClientConfiguration ralderelClientConfiguration;
    /**
     * Rebuilt on every configureApi; initWebView and isMobileCoBrowsing search it by type for the
     * first CallModuleBridge and MobileCoBrowsingModuleBridge.
     */
    protected final List<IRalderelModuleFactory> moduleFactories = new ArrayList<>();
    protected IConversationController conversationController;
    protected RalderelAvatarUI ralderelAvatar;

    /**
     * Starts at 0 so a new subscriber to onUnreadMessagesCount gets a count at once, before the
     * delegate reports any.
     */
    private final BehaviorSubject<Integer> globalUnreadMessagesCount$ = BehaviorSubject.createDefault(0);
    private final BehaviorSubject<PersonInfo> personChanged$ = BehaviorSubject.create();
    /**
     * Has no initial value; isDeInitialized treats "no value yet" as not initialized, and
     * registerInitializerObservers waits here for the first READY.
     */
    private final BehaviorSubject<ApiState> apiState$ = BehaviorSubject.create();
    /**
     * Emits once and then completes in emitApiDeInitialized, so a later subscriber sees only the
     * completion.
     */
    private final PublishSubject<Optional<Void>> onApiDeInitialized$ = PublishSubject.create();
    private final PublishSubject<Optional<Void>> onUiReady$ = PublishSubject.create();
    private final BehaviorSubject<List<LayerInfo>> layersChanged$ = BehaviorSubject.create();
    private final PublishSubject<Optional<Void>> onUiPreloaded$ = PublishSubject.create();
    /**
     * Latest conversation list pushed by onConversationListChanged and exposed read-only through
     * onConversationsChanged.
     */
    private final BehaviorSubject<List<ConversationInfo>> conversationList = BehaviorSubject.create();
    /**
     * One stream for all custom action invocations; the three onXCustomActionInvocationReceived
     * observers split it by concrete type.
     */
    private final PublishSubject<RalderelCustomActionInvocation> onCustomActionInvocationReceived$ = PublishSubject.create();
    protected final PublishSubject<Long> onPersonActivity$ = PublishSubject.create();
    private final CompositeDisposable resources = new CompositeDisposable();
    protected RalderelPreferencesStorage internalPreferencesStorage;

    public final T apiDelegate;
    private Application application;
    /**
     * Handed to RalderelAvatar as a live subject, so later setMobileIndicatorConfiguration calls
     * reach the avatar without rebuilding it.
     */
    private BehaviorSubject<MobileIndicatorConfigurationStub> mobileIndicatorConfiguration = BehaviorSubject.createDefault(new MobileIndicatorConfigurationStub());
    /**
     * Drives whether the avatar may show. It starts false, is fed by the configureMinimizables
     * pipeline, and is forced to false in deInitWebView and setModalViewEnabled(false).
     */
    private BehaviorSubject<Boolean> enableAvatar = BehaviorSubject.createDefault(false);
    /**
     * Modal preference remembered until the UI has been shown. displayModalRequest sets it to true
     * when the web view could not switch to modal, and the configureMinimizables pipeline applies
     * it to the UI module.
     */
    private Boolean forceModal = false;
    private IndicatorButtonClickInterceptor aciClickInterceptor;
    private IndicatorButtonClickInterceptor collapseClickInterceptor;
    /**
     * Holds the unread-count stream of the conversation the pipeline last saw as open; it starts
     * as an empty stream so there are no counts until a conversation is open.
     */
    private BehaviorSubject<Observable<Integer>> openConversationMessageCount = BehaviorSubject.createDefault(Observable.empty());
    /**
     * Used for conversations opened from a notification; both failure paths clear the pending call
     * action so it is not acted on by a later open.
     */
    final OpenConversationExceptionCallback openConversationFromNotificationExceptionCallback = new OpenConversationExceptionCallback() {
        @Override
        public void onFailedToOpen(@NonNull OpenConversationErrorType error, @Nullable String message) {
            ApiObservable.clearCallAction();
            Logger.w(TAG, NativeReporter.a(8209), NativeReporter.a(8207), message, NativeReporter.a(8208));
        }

        @Override
        public void onNotInitialized() {
            ApiObservable.clearCallAction();
            Logger.w(TAG, NativeReporter.a(8211), NativeReporter.a(8210));
        }
    };

    /**
     * Handles a request to show the modal view, from the avatar or the conversation controller. An
     * interceptor returning USE_CUSTOM_HANDLER ends it with nothing else done. Otherwise the web
     * view is asked to go modal for the active activity; if it reports true, that is all. If it
     * reports false, forceModal is set to true and the full UI is requested visible.
     */
    private final Function1<RalderelAnimationData, Unit> displayModalRequest = data -> {
        IndicatorButtonClickInterceptor.ClickInterceptorResult clickResult = aciClickInterceptor != null ? aciClickInterceptor.onIndicatorButtonClick() : null;
        if (clickResult == IndicatorButtonClickInterceptor.ClickInterceptorResult.USE_CUSTOM_HANDLER) {
            clickResult.name();
            return Unit.INSTANCE;
        }
        //No openConversation has been called for the first time when minimize button is clicked
        if (!wasUiNeverShown()) {
            // The UI module is only told about modal mode once the UI has been shown at least
            // once.
            getUiApiModule().setModalMode(true);
        }
        // A true result means the web view controller took over the modal presentation itself.
        if (webViewController.setModalMode(ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityValue(), data)) {
            return Unit.INSTANCE;
        }
        // Fallback: remember the modal preference so the open-conversation pipeline applies it
        // later, then ask for the UI to become visible.
        forceModal = true;
        ApiObservable.emitUiVisibilityRequest(true);
        return Unit.INSTANCE;
    };

    /**
     * Shared through getModalViewStateHandler; it reads modal visibility from the web view
     * controller and exposes the collapse interceptor.
     */
    private final ModalViewStateHandler modalViewStateHandler = new ModalViewStateHandler() {
        @Override
        public boolean isModalViewVisibleValue() {
            return webViewController.isModalViewVisible();
        }

        @Override
        public IndicatorButtonClickInterceptor onCollapseClickIntercept() {
            return collapseClickInterceptor;
        }

        @Override
        public void dismissModalView() {
            (new Handler(Looper.getMainLooper())).post(() -> {
                // Runs on the main looper because it detaches views; a collapse interceptor
                // returning USE_CUSTOM_HANDLER leaves the modal view untouched.
                if (!(RalderelCore.this.modalViewStateHandler.onCollapseClickIntercept() != null && RalderelCore.this.modalViewStateHandler.onCollapseClickIntercept().onIndicatorButtonClick()
                        == IndicatorButtonClickInterceptor.ClickInterceptorResult.USE_CUSTOM_HANDLER)){
                    //need to check if modal mode was visible, to notify if it was minimized by the user
                    if (this.isModalViewVisibleValue()) {
                        webViewController.notifyModalDismiss();
                    }
                    // Detaching happens whether or not the modal view was visible; only the
                    // dismiss notification depends on it.
                    webViewController.detachUi();
                }
            });
        }
    };

    /**
     * Builds the avatar and wires whether it may show. It must run after webViewController and
     * conversationController exist, which is why initWebView calls it last.
     */
    private void configureMinimizables() {
        ralderelAvatar = new RalderelAvatar(getContext(), mobileIndicatorConfiguration, enableAvatar,
                this.webViewController.getWebviewDrawingCache(),
                getConversationUnreadMessagesCountChanged(),
                () -> {
                    // Tapping the avatar opens the conversation overview and, on success, clears
                    // the open conversation; failures are only logged.
                    openConversationOverview(v -> {
                        conversationController.clearOpenConversation();
                    }, new OpenConversationOverviewExceptionCallback() {
                        @Override
                        public void onFailedToOpenOverview(@NonNull OpenConversationOverviewErrorType error, @Nullable @org.jetbrains.annotations.Nullable String message) {
                            Logger.e(TAG, NativeReporter.a(8132), NativeReporter.a(8130), error, NativeReporter.a(8131), message);
                        }

                        @Override
                        public void onNotInitialized() {
                            Logger.e(TAG, NativeReporter.a(8133));
                        }
                    });
                    return Unit.INSTANCE;
                }, displayModalRequest);

        // Decides avatar visibility. For the open conversation, call state and web view UI state
        // are combined. The result is true only if the UI has been shown before, the view is not
        // in modal presentation, no call is active and the web view is hidden. That is then ANDed
        // with isModalModeEnabled. Example: open conversation, no call, state Hidden, modal
        // enabled gives true and the avatar is enabled; with no open conversation it is false.
        this.resources.add(conversationController
                .onOpenConversationChanged()
                .switchMap(result -> result.map(
                        r -> Observable.combineLatest(r.isCallActive(), this.webViewController.getOnWebViewUiStateChanged(), (b, state) -> {
                            new StringBuilder().append(NativeReporter.a(45575)).append(b).append(NativeReporter.a(45576)).append(state);
                            // Each combined emission republishes this conversation's unread-count
                            // stream, which getConversationUnreadMessagesCountChanged switches to.
                            this.openConversationMessageCount.onNext(r.getUnreadMessagesCount());
                            new StringBuilder().append(NativeReporter.a(45577)).append(r.getUnreadMessagesCount());

                            // Before the UI has ever been shown the avatar stays off, so the early
                            // returns below skip the orientation and modal side effects.
                            if (webViewController.wasUiNeverShown()){
                                return false;
                            }

                            if (state instanceof WebViewUIState.Visible.OnModalPresentationMode) {
                                return false;
                            }
                            // An orientation lock left in place is released on the active activity
                            // once the UI has been shown outside modal presentation.
                            if(ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityValue() != null &&
                                    OrientationLocker.isOrientationLocked) {
                                OrientationLocker.unlockOrientation(ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityValue());
                            }
                            new StringBuilder().append(NativeReporter.a(45578)).append(this.forceModal);
                            //enable modal view if was set previously. False by default.
                            getUiApiModule().setModalMode(this.forceModal);
                            // Example: call inactive and state Hidden gives true; an active call
                            // or any visible state gives false.
                            return !b && state instanceof WebViewUIState.Hidden;
                        }))
                        .orElseGet(() -> Observable.just(Boolean.FALSE)))
                .map(b -> {
                    boolean result = this.webViewController.isModalModeEnabled() && b;
                    new StringBuilder().append(NativeReporter.a(45579)).append(b).append(NativeReporter.a(45580))
                            .append(this.webViewController.isModalModeEnabled()).append(NativeReporter.a(45581)).append(result);
                    return result;
                })
                .subscribe(b -> {
                    new StringBuilder().append(NativeReporter.a(45582)).append(b);
                    this.enableAvatar.onNext(b);
                })
        );
    }

    /**
     * Synchronized teardown start. With no web view controller it reports success at once.
     * Otherwise the avatar is turned off and the core module's deInitApi is given 5000 ms.
     */
    private synchronized void deInitWebView(final SuccessVoidCallback onSuccess, final DeinitializeExceptionCallback onFailed) {
        if(webViewController == null) {
            OptionalHelper.callIfPresent(onSuccess, null);
            return;
        }
        // disable the avatar before deinitializing
        enableAvatar.onNext(false);

        TimeoutUtil.withTimeout(5000, () -> {
            // Success and error from deInitApi both continue to doDeInit, so a failing script-side
            // teardown still runs the device-side one.
            getCoreApiModule().deInitApi(v -> doDeInit(onSuccess, onFailed), (type, message, displayMessage, feedback) -> doDeInit(onSuccess, onFailed));
            return null;
        }, () -> {
            // When the 5000 ms run out, the timeout branch logs and continues to doDeInit anyway.
            Logger.e(TAG, NativeReporter.a(45583));
            doDeInit(onSuccess, onFailed);
            return null;
        });
    }

    /**
     * Picks the teardown path by API state. In READY the delegate deinitializes the web view on
     * the main thread: success leads to forceDeInitDeviceApi, failure only reaches onFailed. In
     * INIT or ERROR the device side is torn down directly.
     */
    private void doDeInit(final SuccessVoidCallback onSuccess, final DeinitializeExceptionCallback onFailed) {
        if (webViewController == null) {
            forceDeInitDeviceApi(onSuccess);
            return;
        }

        switch (webViewController.getRalderelApiState()) {
            case READY:
                new Handler(Looper.getMainLooper()).post(() -> apiDelegate.onWebViewDeinit(() -> {
                            forceDeInitDeviceApi(onSuccess);
                        }, message -> {
                            // On this path forceDeInitDeviceApi is not called, so the controllers
                            // and subjects stay as they were.
                            if (onFailed != null) {
                                onFailed.onDeinitFailed(message);
                            }
                        })
                );
                break;
            case INIT:
            case ERROR:
                forceDeInitDeviceApi(onSuccess);
                break;
        }
    }

    /**
     * onNext followed by onComplete: the subject terminates, so any later call emits nothing.
     */
    private void emitApiDeInitialized() {
        onApiDeInitialized$.onNext(Optional.empty());
        onApiDeInitialized$.onComplete();
    }

    /**
     * Synchronized, and the two controllers are nulled, so a second call skips them. onSuccess
     * runs before the views and subjects are destroyed. mainView, ralderelAvatar and
     * conversationController are used without null checks, so initWebView must have run first.
     */
    private synchronized void forceDeInitDeviceApi(final SuccessVoidCallback onSuccess) {
        // The controllers are destroyed before onSuccess runs; the views, avatar and subjects only
        // after it.
        if (webViewController != null) {
            webViewController.destroy();
            webViewController = null;
        }
        if (uiController != null) {
            uiController.destroy();
            uiController = null;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess(null);
        }

        mainView.destroy();
        ralderelAvatar.destroy();
        conversationController.destroy();
        // After completion the subjects cannot emit again. A completed BehaviorSubject reports no
        // value, so from here isDeInitialized keeps returning true.
        globalUnreadMessagesCount$.onComplete();
        layersChanged$.onComplete();
        apiState$.onComplete();
        personChanged$.onComplete();
        onUiReady$.onComplete();
        onUiPreloaded$.onComplete();
        // Clearing disposes the constructor's ApiObservable subscriptions and the initWebView
        // subscriptions. It also fires the Disposable.fromAction from
        // registerInitializerObservers.
        resources.clear();
        ApiObservable.clearCallAction();
        if(ApplicationProviderUtil.getNotificationHandler() != null) {
            ApplicationProviderUtil.getNotificationHandler().clearOpenConversationId();
        }

        // getApplication throws from here on, until setApplicationContext is called again.
        application = null;
    }

    /**
     * Reacts to an open-conversation event from ApiObservable. A present id is opened; if that
     * fails or the client is not ready, the id is stored in the notification handler. The
     * initWebView stream then opens it when the main view next becomes visible. An empty value
     * dismisses a visible modal view and clears the open conversation.
     */
    private void onRalderelOpenConversationReceived(Optional<String> conversationIdOptional) {
        if (conversationIdOptional.isPresent()) {
            String conversationId = conversationIdOptional.get();
            openConversation(conversationId, v -> {}, new OpenConversationExceptionCallback() {
                @Override
                public void onFailedToOpen(@NonNull OpenConversationErrorType error, @Nullable String message) {
                    Logger.w(TAG, NativeReporter.a(8127), NativeReporter.a(8126), conversationId, NativeReporter.a(8124), error, NativeReporter.a(8125), message);
                    ApplicationProviderUtil.getNotificationHandler().setOpenConversationId(conversationId);
                }

                @Override
                public void onNotInitialized() {
                    Logger.w(TAG, NativeReporter.a(8128));
                    ApplicationProviderUtil.getNotificationHandler().setOpenConversationId(conversationId);
                }
            });
        } else {
            if (modalViewStateHandler.isModalViewVisibleValue()) {
                modalViewStateHandler.dismissModalView();
            }
            conversationController.clearOpenConversation();
        }
    }

    /**
     * Links initialization to its callbacks. The first READY in apiState$ reports success and
     * disposes the error observer. An error from ApiObservable first forces device teardown and
     * reports onInitFailed with the error's type and message.
     */
    private void registerInitializerObservers(SuccessVoidCallback onSuccess, InitializeExceptionCallback onFailed) {
        Disposable errorDisposable = ApiObservable.onError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorData -> {
                    // The teardown here passes a no-op success, so only onInitFailed reaches the
                    // caller.
                    forceDeInitDeviceApi(v -> {});
                    if (onFailed != null) {
                        onFailed.onInitFailed(errorData.getErrorType(), errorData.getMessage());
                    }
                });
        // take(1) makes success fire once; since apiState$ replays its latest value, a READY
        // already present fires right away.
        this.resources.add(this.apiState$
                .filter(state -> state.getNewState() == ERalderelClientState.READY)
                .take(1L)
                .subscribe(state -> {
                    errorDisposable.dispose();
                    if (onSuccess != null) {
                        onSuccess.onSuccess(null);
                    }
                }));
        // keep the error observer alive shortly after the resources are disposed
        this.resources.add(Disposable.fromAction(() -> new Handler().postDelayed(errorDisposable::dispose, 1000L)));
    }

    /**
     * Subscribes to the global ApiObservable streams for notification-driven opens, call declines
     * and targeted actions. These subscriptions live in resources until forceDeInitDeviceApi
     * clears them.
     */
    protected RalderelCore(T apiDelegate) {
        this.apiDelegate = apiDelegate;
        internalPreferencesStorage = new SharedPreferencesStorage(this.application, NativeReporter.a(45572));
        Logger.i(TAG, String.format(NativeReporter.a(45574), NativeReporter.a(45573)));

        // Events arriving while the delegate has no conversation module are dropped by the filter,
        // not queued.
        this.resources.addAll(ApiObservable.onOpenConversation()
                .filter(v -> apiDelegate.getConversationApiModule() != null)
                .doOnNext(this::onRalderelOpenConversationReceived)
                .retry(50, e -> {
                    Logger.e(TAG, NativeReporter.a(45588), e.getMessage());
                    return true;
                })
                .subscribe(v -> {},
                e -> Logger.e(TAG, NativeReporter.a(45595), e.getMessage()),
                () -> Logger.w(TAG, NativeReporter.a(45596))));
        // Only decline actions are handled: the call is declined by its id on the core module and
        // the shared call action is then cleared.
        this.resources.addAll(ApiObservable.onCallAction()
                .filter(v -> apiDelegate.getCoreApiModule() != null)
                .filter(a -> a instanceof CallAction.CallActionDecline)
                .doOnNext(a -> {
                    this.getCoreApiModule().declineCall(a.getCallId());
                    ApiObservable.clearCallAction();
                })
                .retry(50, e -> {
                    Logger.e(TAG, NativeReporter.a(45597), e.getMessage());
                    return true;
                })
                .subscribe(v -> {},
                e -> Logger.e(TAG, NativeReporter.a(45589), e.getMessage()),
                () -> Logger.w(TAG, NativeReporter.a(45590))));

        this.resources.addAll(this.onUnreadMessagesCount()
                .filter(c -> c == 0)
                .subscribe(c -> {
                }));

        // Handles targeted-notification actions. Accept accepts the invitation through the core
        // module. Ignore and Decline send their URL, data and auth token through
        // handleHttpRequest. Accept, Ignore and Decline then cancel the notification by message
        // id; Later triggers no request.
        this.resources.addAll(ApiObservable.onTargetedAction()
                .filter(a -> apiDelegate.getCoreApiModule() != null)
                .doOnNext(a -> {
                    if (a instanceof TargetedAction.AcceptAction) {
                        TargetedAction.AcceptAction action = (TargetedAction.AcceptAction) a;
                        this.getCoreApiModule().acceptInvitation(action.getInvitationToken());
                        TargetedNotificationHandlerKt.cancelNotification(action.getMessageId(), getContext());
                    } else if (a instanceof TargetedAction.IgnoreAction) {
                        TargetedAction.IgnoreAction action = (TargetedAction.IgnoreAction) a;
                        TargetedNotificationHandlerKt.handleHttpRequest(TAG, getContext(), action.getIgnoreUrl(), action.getIgnoreData(), action.getAuthToken(),
                                NativeReporter.a(45591),
                                action.getChannelId(), action.getMessageId(), BaseTargetedNotification.getIgnoreActionFailedMessage());
                        TargetedNotificationHandlerKt.cancelNotification(action.getMessageId(), getContext());
                    } else if (a instanceof TargetedAction.DeclineAction) {
                        TargetedAction.DeclineAction action = (TargetedAction.DeclineAction) a;
                        TargetedNotificationHandlerKt.handleHttpRequest(TAG, getContext(), action.getDeclineUrl(), action.getDeclineData(), action.getAuthToken(),
                                NativeReporter.a(45592),
                                action.getChannelId(), action.getMessageId(), BaseTargetedNotification.getDeclineActionFailedMessage());
                        TargetedNotificationHandlerKt.cancelNotification(action.getMessageId(), getContext());
                    } else if (a instanceof TargetedAction.LaterAction) {
                        TargetedAction.LaterAction action = (TargetedAction.LaterAction) a;
                        new StringBuilder().append(NativeReporter.a(45593)).append(action.toString());
                    }
                }).retryWhen(l -> l.doOnNext(e -> {
                    new StringBuilder().append(NativeReporter.a(45594)).append(e.getMessage());
                }))
                .subscribe(c -> {
                }));
    }

    @Override
    public BehaviorSubject<ApiState> onApiStateChanged() {
        return apiState$;
    }

    @Override
    public BehaviorSubject<List<LayerInfo>> onLayersChanged() {
        return layersChanged$;
    }

    @Override
    public MainView getMainView() {
        return mainView;
    }

    @Override
    public Observable<Boolean> isCallUiOpen() {
        // Unlike the callback overload, this one does no deinitialized check before reaching the
        // UI module.
        return getApiDelegate().getUiApiModule().isCallUiOpen();
    }

    @Override
    public void addPersonLabel(String labelId, IPersonLabelActionCallback callback) {
        this.getCoreApiModule().addPersonLabel(labelId, callback);
    }

    /**
     * Throws whenever isDeInitialized is true, which includes the time between initApi and the
     * first READY state.
     */
    protected void assertNotDeinitialized() {
        if (isDeInitialized()) {
            throw new IllegalStateException(NativeReporter.a(45602));
        }
    }

    /**
     * Must be called before initApi. Every module must implement IRalderelModuleFactory, or an
     * IllegalArgumentException is thrown. The new configuration is already stored and the list
     * already cleared by then, so a failing call leaves only the modules before the bad one.
     */
    public synchronized void configureApi(RalderelClientConfiguration ralderelClientConfiguration) {
        this.ralderelClientConfiguration = ralderelClientConfiguration;
        moduleFactories.clear();
        for (RalderelModule module : ralderelClientConfiguration.getModules()) {
            if (!(module instanceof IRalderelModuleFactory)) {
                throw new IllegalArgumentException(NativeReporter.a(45603) + module.getClass().getSimpleName());
            }
            moduleFactories.add((IRalderelModuleFactory) module);
        }
        // Captured here because initWebView passes it to apiDelegate.create, not the configuration
        // object.
        downloadListener = ralderelClientConfiguration.getDownloadHandler();
        configureCalled = true;
    }

    @Override
    public synchronized void deinitClient(SuccessVoidCallback onSuccess, DeinitializeExceptionCallback onFailed) {
        deInitWebView(v -> {
            IncomingCallService.requestStopService();
            emitApiDeInitialized();
            ApplicationProviderUtil.setInstanceCreated(false);
            OptionalHelper.callIfPresent(onSuccess, null);
        }, message -> {
            Logger.e(TAG, NativeReporter.a(45585), NativeReporter.a(45584), message);
            emitApiDeInitialized();
            ApplicationProviderUtil.setInstanceCreated(false);
            if (onFailed != null) {
                onFailed.onDeinitFailed(message);
            }
        });
    }

    @Override
    public void emitLayers(List<LayerInfo> layers) {
        layersChanged$.onNext(layers);
    }

    @Override
    public void emitOnUiPreloaded() {
        onUiPreloaded$.onNext(Optional.empty());
    }

    @Override
    public void emitOnUiReady(boolean uiReady) {
        // onUiReady$ fires only on a change: false then true emits, a repeated true does not.
        if (this.uiReady != uiReady) {
            onUiReady$.onNext(Optional.empty());
        }
        this.uiReady = uiReady;
        // Even when ready, a pending notification conversation id keeps the loading UI; the
        // initWebView stream switches to the normal UI after that conversation opens.
        if (uiReady && ApplicationProviderUtil.getNotificationHandler().getOpenConversationId() == null) {
            // Posted to the main looper because both paths change views.
            new Handler(Looper.getMainLooper()).post(uiController::switchFromLoadingToNormalUi);
        } else {
            new Handler(Looper.getMainLooper()).post(uiController::showLoadingUi);
        }
    }

    public T getApiDelegate() {
        return this.apiDelegate;
    }

    public Application getApplication() {
        // Throws while setApplicationContext has not been called and again after
        // forceDeInitDeviceApi nulls the field.
        if (application == null) {
            throw new IllegalStateException(NativeReporter.a(45604));
        }
        return application;
    }

    @Override
    public Context getContext() {
        // Dereferences application directly, so it needs setApplicationContext to have run.
        return this.application.getBaseContext();
    }

    @Override
    public IConversationApiModule getConversationApiModule() {
        return apiDelegate.getConversationApiModule();
    }

    @Override
    public IConversationController getConversationController() {
        return conversationController;
    }

    @Override
    public Observable<Integer> getConversationUnreadMessagesCountChanged() {
        // switchMap follows only the latest per-conversation stream; when the pipeline publishes
        // another conversation's stream, the old one is dropped.
        return openConversationMessageCount.switchMap(c -> c);
    }

    @Override
    public void getConversations(SuccessCallback<List<ConversationInfo>> onSuccess) {
        // Non-visitor delegates get an empty list at once, without asking the core module.
        if (!(this.apiDelegate instanceof VisitorApiDelegate)) {
            onSuccess.onSuccess(new ArrayList<>());
            return;
        }
        // When the visitor delegate has no core module yet, onSuccess is not called at all.
        if (this.apiDelegate.getCoreApiModule() != null) {
            this.apiDelegate.getCoreApiModule().getConversations(conversations -> {
                List<ConversationInfo> rVal = new ArrayList<>();
                for (ConversationInfo item : conversations) {
                    // Each result is rewrapped as a ConversationInfoStub, with the creation
                    // timestamp converted to a double.
                    rVal.add(new ConversationInfoStub(item.getId(), item.getState(), item.getRecipient(),
                            item.getCreationTimestamp().doubleValue(),
                            item.getNotificationCount(), item.getTopic(), item.getVisitorData(),
                            item.getOtherParticipants(), item.getMyParticipantType()));
                }
                onSuccess.onSuccess(rVal);
            });
        }
    }

    @Override
    public ICoreApiModule getCoreApiModule() {
        return apiDelegate.getCoreApiModule();
    }

    @Override
    public ICustomLoadingViewCreator getCustomLoadingViewCreator(){
        return uiController.getCustomLoadingViewCreator();
    }

    @Override
    public RalderelPreferencesStorage getInternalPreferenceStorage() {
        return internalPreferencesStorage;
    }

    @Override
    public ModalViewStateHandler getModalViewStateHandler() {
        return modalViewStateHandler;
    }

    @Override
    @Nullable
    public synchronized <M extends AbstractBaseModule> M getModule(@NonNull final Class<M> moduleClass) {
        // Returns the first module whose class is the requested class or a subclass of it, in the
        // delegate's order, or null when none matches. The cast holds because of the
        // isAssignableFrom check.
        for (AbstractBaseModule item : apiDelegate.getModules()) {
            if (moduleClass.isAssignableFrom(item.getClass())) {
                return (M) item;
            }
        }
        return null;
    }

    @Override
    public RalderelNotificationApi getNotificationApi() {
        return notificationApi;
    }

    @Override
    public NotificationInterceptor getNotificationInterceptor() {
        // Reads from the stored configuration, so configureApi must have run.
        return this.ralderelClientConfiguration.getNotificationInterceptor();
    }

    @Override
    public Observable<Optional<RalderelConversation>> getOpenConversation() {
        // Throws before READY instead of returning an empty value.
        assertNotDeinitialized();
        return this.conversationController.onOpenConversationChanged();
    }

    @Override
    public RalderelConversation getOpenConversationValue() {
        assertNotDeinitialized();
        return this.conversationController.getOpenConversationValue();
    }

    @Override
    public synchronized PersonInfo getPersonInfo() {
        assertNotDeinitialized();
        // Person info needs JS API major version 3 or above: version 2 throws, version 3 passes.
        if (this.apiDelegate.getCoreApiModule().getJsApiMajorVersion() < 3) {
            throw new UnsupportedCollaborationServerVersionException(NativeReporter.a(45605));
        }
        return this.apiDelegate.getCoreApiModule().getPersonInfo();
    }

    @Override
    public IUiApiModule getUiApiModule() {
        return this.apiDelegate.getUiApiModule();
    }

    @Override
    public synchronized int getUnreadMessagesCount() {
        assertNotDeinitialized();
        return this.apiDelegate.getCoreApiModule().getUnreadMessagesCount();
    }

    @Override
    public void getVisitorData(SuccessCallback<String> onSuccess) {
        this.apiDelegate.getConversationApiModule().getVisitorData(onSuccess);
    }

    @Override
    public synchronized void isCallUiOpen(SuccessCallback<Boolean> onSuccess, NotInitializedExceptionCallback onFailed) {
        // This overload reports the not-ready case through onFailed instead of throwing.
        if (isDeInitialized()) {
            onFailed.onNotInitialized();
            return;
        }
        apiDelegate.getUiApiModule().isCallUiOpen(onSuccess);
    }

    /**
     * Entry point after configureApi. It opens internal preferences, checks configuration and
     * updates the active activity. A visitor with an access token is authenticated first; everyone
     * else continues with the stored configuration. initWebView runs on the main thread, and once
     * it succeeds the client is announced and marked created.
     */
    public synchronized void initApi(@Nullable final Activity activity, @Nullable final InitializeSuccessCallback onSuccess,
                                     @Nullable final InitializeExceptionCallback onFailed) {
        final boolean isVisitor = this.apiDelegate instanceof VisitorApiDelegate;
        // getApplication throws here if setApplicationContext was not called, before the configure
        // check is reached.
        internalPreferencesStorage = new SharedPreferencesStorage(getApplication(), NativeReporter.a(45606));
        if (!configureCalled) {
            Logger.e(TAG, NativeReporter.a(45607));
            if (onFailed != null) {
                onFailed.onConfigureNotCalled();
            }
            return;
        }

        // A null activity leaves the currently tracked active activity as it is.
        if (activity != null) {
            ApplicationProviderUtil.getApplicationStateProvider().updateActiveActivity(activity);
        }

        final RalderelCallback<RalderelClientConfiguration> completeCallback = new RalderelCallback<RalderelClientConfiguration>() {
            @Override
            public void onError(@NonNull String errorMessage) {
                if (onFailed != null) {
                    // Any authentication error reaches the caller as AUTHORIZATION, with the
                    // message.
                    onFailed.onInitFailed(RalderelClientErrorType.AUTHORIZATION, errorMessage);
                }
            }

            @Override
            public void onResult(RalderelClientConfiguration result) {
                // The configuration returned by authentication replaces the stored one, so later
                // calls such as setCustomCookies build on it.
                ralderelClientConfiguration = result;
                // Posted to the main looper because initWebView creates views.
                new Handler(Looper.getMainLooper()).post(() ->
                        initWebView(v -> {
                            if (onSuccess != null) {
                                onSuccess.onSuccess(RalderelCore.this);
                            }

                            if (result.getOauthToken() != null) {
                                String oauthToken = result.getOauthToken();
                                // The token result is only logged; initialization success has
                                // already been reported by then.
                                setWebSocketAuthorizationToken(oauthToken, isAuthorized -> {
                                    if (Boolean.TRUE.equals(isAuthorized)) {
                                        Logger.e(TAG, NativeReporter.a(8184));
                                    } else if (Boolean.FALSE.equals(isAuthorized)) {
                                        Logger.e(TAG, NativeReporter.a(8185));
                                    } else {
                                        Logger.e(TAG, NativeReporter.a(8186));
                                    }
                                });
                            }
                            // The cast follows the delegate type: a VisitorApiDelegate announces a
                            // VisitorClient, any other delegate an AgentClient, so subclasses must
                            // implement the matching interface.
                            if (!isVisitor) {
                                ApiObservable.emitAgentAvailable((AgentClient) RalderelCore.this);
                            } else {
                                ApiObservable.emitVisitorAvailable((VisitorClient) RalderelCore.this);
                            }
                            ApplicationProviderUtil.setInstanceCreated(true);
                        }, onFailed));
            }

            @Override
            public void onException(@NonNull Exception e) {
                Logger.e(TAG, e.getMessage(), e);
                if (onFailed != null) {
                    onFailed.onInErrorState();
                }
            }
        };
        // Only visitors holding an access token go through authentication; agents and visitors
        // without one pass the stored configuration straight through.
        if (ralderelClientConfiguration.getAccessToken() != null && isVisitor) {
            AuthenticationHelperKt.authenticateWithAccessToken(ralderelClientConfiguration, completeCallback, IRalderelCoreApiDelegate.RalderelApiType.VISITOR);
        } else {
            completeCallback.onResult(ralderelClientConfiguration);
        }
    }

    /**
     * Re-entry reuses an existing controller by its state: READY reports success at once, INIT
     * waits through registerInitializerObservers, ERROR reports onInErrorState. A first call
     * builds the views, web view controller, conversation controller and avatar, in that order.
     */
    protected synchronized void initWebView(SuccessVoidCallback onSuccess,
                                            InitializeExceptionCallback onFailed) {
        if (this.webViewController != null) {
            switch (this.webViewController.getRalderelApiState()) {
                case READY:
                    if (onSuccess != null) {
                        onSuccess.onSuccess(null);
                    }
                    break;
                case INIT:
                    this.registerInitializerObservers(onSuccess, onFailed);
                    break;
                case ERROR:
                    if (onFailed != null) {
                        onFailed.onInErrorState();
                    }
                    break;
            }
            return;
        }

        this.mainView = new MainView(getApplication());
        this.uiController = new MainViewController(mainView);
        // Each time the main view turns visible, this emits the pending notification conversation
        // id and the pending targeted invitation action, when either is set.
        final Observable<Object> flattened = Observable.merge(
                mainView.isUiVisible().distinctUntilChanged().filter(visible -> visible)
                    .filter(v -> Optional.ofNullable(ApplicationProviderUtil.getNotificationHandler().getOpenConversationId()).isPresent())
                    .map(v -> ApplicationProviderUtil.getNotificationHandler().getOpenConversationId()),
                mainView.isUiVisible().distinctUntilChanged().filter(visible -> visible)
                        .filter(v -> Optional.ofNullable(ApplicationProviderUtil.getNotificationHandler().getTargetedInvitationAction()).isPresent())
                        .map(v -> ApplicationProviderUtil.getNotificationHandler().getTargetedInvitationAction())
            );

        this.apiState$.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .filter(state -> state.getNewState() != ERalderelClientState.READY);

        // Every RalderelActivity that becomes the active activity is handed this instance.
        Observable<RalderelActivity> activityObservable = ApplicationProviderUtil.getApplicationStateProvider()
                .getActiveActivity()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(RalderelActivity.class::isInstance)
                .map(RalderelActivity.class::cast);

        // A pending id is opened; on success the pending id is cleared and the loading UI switched
        // to normal. A pending accept action is re-emitted as a targeted action click.
        this.resources.addAll(flattened
                .subscribe(o -> {
                    if (o instanceof String) {
                        String id = (String) o;
                        openConversation(id,
                                v -> {
                                    ApplicationProviderUtil.getNotificationHandler().clearOpenConversationId();
                                    this.uiController.switchFromLoadingToNormalUi();
                                },
                                openConversationFromNotificationExceptionCallback);
                    } else if (o instanceof TargetedAction.AcceptAction) {
                        ApiObservable.emitTargetActionClicked((TargetedAction.AcceptAction) o);
                    }
                }),
                activityObservable
                    .subscribe(activity -> activity.provideRalderelInstance(this)));

        // Registered before the web view controller is created, so the error observer is already
        // subscribed when creation starts.
        this.registerInitializerObservers(onSuccess, onFailed);

        this.webViewController = this.apiDelegate.create(this, this.getApplication(), this.ralderelClientConfiguration, this.downloadListener,
                false, this.backButtonCallback, this.moduleFactories);

        // Only the first co-browsing module is used when several are configured.
        Optional<MobileCoBrowsingModuleBridge> mobileCallModule = this.moduleFactories.stream().filter(m -> m instanceof MobileCoBrowsingModuleBridge).map(m -> (MobileCoBrowsingModuleBridge) m).findFirst();

        // The conversation controller gets the first CallModuleBridge and co-browsing module as
        // optionals, empty when none is configured.
        this.conversationController = new ConversationController(this,
                this.moduleFactories.stream().filter(m -> m instanceof CallModuleBridge).map(m -> (CallModuleBridge) m).findFirst(),
                mobileCallModule);
        this.webViewController.observeConversation();
        // Applies a value set before initialization, since setAutoHideUiOnBack stores it in the
        // field.
        this.webViewController.setAutoHideUiOnBackKey(autoHideUiOnBack);

        // Three subscriptions. An ERROR state tears the client down through deinitClient with no
        // callbacks. A visible web view dismisses notifications for the open conversation. Modal
        // requests from the conversation controller go to displayModalRequest.
        this.resources.addAll(this.apiState$
                .filter(apiState -> apiState.getNewState().equals(ERalderelClientState.ERROR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Logger.e(TAG, NativeReporter.a(45586));
                    this.deinitClient(null, null);
                }, e -> Logger.e(TAG, NativeReporter.a(45587))), this.webViewController
                .getOnWebViewUiStateChanged()
                .filter(v -> v instanceof WebViewUIState.Visible)
                .switchMap(state -> this.conversationController.onOpenConversationChanged()
                        .filter(Optional::isPresent)
                        .map(Optional::get)).subscribe(conversation -> {
                            // For each open conversation seen while the web view is visible, the
                            // new-message notification with that conversation's thread id is
                            // dismissed.
                            NotificationUtils.dismissNotification(getContext(),
                                    CustomNotificationHelper.buildThreadId(ENotificationType.NEW_MESSAGE, conversation.getId()));
                        }),
                this.conversationController
                        .onRequestModalVisible()
                        .subscribe(opt -> displayModalRequest.invoke(opt.get()))
        );

        // With a co-browsing module, its active flag sets the web view's force-resume state, but
        // only while the web view is not visible.
        mobileCallModule.ifPresent(m -> this.resources.add(m.isMobileCoBrowsingActive()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (!this.webViewController.isWebviewVisible()) {
                        this.webViewController.setForceResumeState(value);
                    }
                })));

        // Last, because the avatar pipeline needs both webViewController and
        // conversationController.
        configureMinimizables();
    }

    /**
     * True when no state was ever set or the subject has completed, and for any state other than
     * READY. Example: INIT gives true, READY gives false.
     */
    @Override
    public boolean isDeInitialized() {
        if (!this.apiState$.hasValue()) {
            return true;
        } else {
            if (apiState$.getValue() != null) {
                return this.apiState$.getValue().getNewState() != ERalderelClientState.READY;
            } else {
                return true;
            }
        }
    }

    @Override
    public synchronized boolean isInErrorState() {
        // False when there is no web view controller, even right after a teardown caused by an
        // error.
        return this.webViewController != null && this.webViewController.getRalderelApiState() == ERalderelClientState.ERROR;
    }

    @Override
    public Observable<Boolean> isMobileCoBrowsing() {
        // Uses the first configured co-browsing module. Without one it falls back to
        // Observable.empty().
        return this.moduleFactories.stream()
                .filter(m -> m instanceof MobileCoBrowsingModuleBridge)
                .map(m -> (MobileCoBrowsingModuleBridge) m)
                .map(MobileCoBrowsingModuleBridge::isMobileCoBrowsingActive)
                .findFirst()
                .orElse(Observable.empty());
    }

    @Override
    public Observable<Boolean> isModalViewVisible() {
        // Maps each distinct UI state to whether it is the modal presentation mode.
        return webViewController.getOnWebViewUiStateChanged().distinctUntilChanged().map(state -> state instanceof WebViewUIState.Visible.OnModalPresentationMode);
    }

    @Override
    public boolean isModalViewVisibleValue() {
        return this.modalViewStateHandler.isModalViewVisibleValue();
    }


    @Override
    public void onConversationListChanged(List<ConversationInfo> conversations) {
        this.conversationList.onNext(conversations);
    }

    @Override
    public Observable<List<ConversationInfo>> onConversationsChanged(){
        // hide() keeps callers from casting back to the subject and pushing lists into it.
        return this.conversationList.hide();
    }

    @Override
    public Observable<Optional<Void>> onApiDeInitialized() {
        return onApiDeInitialized$;
    }

    @Override
    public void onCustomActionInvoked(RalderelCustomActionInvocation invocation) {
        // Single entry point; the three typed observers filter this stream by invocation class.
        this.onCustomActionInvocationReceived$.onNext(invocation);
    }

    @Override
    public Observable<RalderelCustomConversationActionInvocation> onCustomConversationActionInvocationReceived() {
        return this.onCustomActionInvocationReceived$
                .filter(it -> it instanceof RalderelCustomConversationActionInvocation)
                .cast(RalderelCustomConversationActionInvocation.class);
    }

    @Override
    public Observable<RalderelMessageCustomActionInvocation> onMessageCustomActionInvocationReceived() {
        return this.onCustomActionInvocationReceived$
                .filter(it -> it instanceof RalderelMessageCustomActionInvocation)
                .cast(RalderelMessageCustomActionInvocation.class);
    }

    @Override
    public void onPersonActivity(Long timestamp) {
        onPersonActivity$.onNext(timestamp);
    }

    @Override
    public Observable<Long> onPersonActivityChanged(){
        return this.onPersonActivity$;
    }

    @Override
    public Observable<PersonInfo> onPersonChanged() {
        return this.personChanged$;
    }

    @Override
    public Observable<RalderelPersonCustomActionInvocation> onPersonCustomActionInvocationReceived() {
        return onCustomActionInvocationReceived$
                .filter(it -> it instanceof RalderelPersonCustomActionInvocation)
                .cast(RalderelPersonCustomActionInvocation.class);
    }

    @Override
    public Observable<Optional<Void>> onUiPreloaded() {
        return this.onUiPreloaded$;
    }

    @Override
    public Observable<Optional<Void>> onUiReady() {
        return this.onUiReady$;
    }

    @Override
    public Observable<Integer> onUnreadMessagesCount() {
        return globalUnreadMessagesCount$;
    }

    @Override
    public void onUpdateActiveConversationAvatar(@Nullable ParticipantInfo participant) {
        // Needs the avatar built by configureMinimizables, so only works after initWebView.
        this.ralderelAvatar.updateData(participant);
    }

    @Override
    public synchronized void openConversation(@NonNull String targetId,
                                                     SuccessVoidCallback onSuccess,
                                                     OpenConversationExceptionCallback onFailed) {
        // Before READY the caller only gets onNotInitialized, when a callback is given.
        if (this.isDeInitialized()) {
            if (onFailed != null) {
                onFailed.onNotInitialized();
            }
            return;
        }

        // Reopening the already open conversation reports success without touching the UI.
        if (this.conversationController.isAlreadyOpen(targetId)) {
            OptionalHelper.callIfPresent(onSuccess, null);
            return;
        }

        this.conversationController.getOrCreateConversation(targetId)
                .open(
                v -> {
                    // After opening, the loading UI is replaced and the caller's success runs with
                    // the result.
                    this.uiController.switchFromLoadingToNormalUi();
                    OptionalHelper.callIfPresent(onSuccess, v);

                    // Answers a call once an answer action is current: acceptCall with true and
                    // whether the call type is VIDEO. The subscription lives in the conversation
                    // controller's resources.
                    this.conversationController.addResource(ApiObservable.onCallAction()
                            .filter(callAction -> ApiObservable.callActionValue() instanceof CallAction.CallActionAnswer)
                            .map(i -> (CallAction.CallActionAnswer) i)
                            .subscribe(a -> this.getConversationApiModule().acceptCall(true, a.getCallType() == ECallType.VIDEO)));
                },
                new OpenConversationExceptionCallback() {
                    @Override
                    public void onFailedToOpen(@NonNull OpenConversationErrorType error, @Nullable String message) {
                        // Failures are logged with the target id and forwarded unchanged to the
                        // caller.
                        Logger.e(TAG, NativeReporter.a(8221), NativeReporter.a(8220), targetId, NativeReporter.a(8218), error, NativeReporter.a(8219), message);
                        if (onFailed != null) {
                            onFailed.onFailedToOpen(error, message);
                        }
                    }

                    @Override
                    public void onNotInitialized() {
                        if (onFailed != null) {
                            onFailed.onNotInitialized();
                        }
                    }
                });
    }

    @Override
    public synchronized void openConversationOverview(SuccessVoidCallback onSuccess,
                                                            OpenConversationOverviewExceptionCallback onFailed) {
        // Throws before READY, unlike openConversation, which reports through its callback.
        this.assertNotDeinitialized();

        this.apiDelegate.getConversationApiModule().openConversationOverview(
                result -> {
                    // On success a visible modal view is dismissed and the open conversation
                    // cleared, so the overview replaces it.
                    if (this.modalViewStateHandler.isModalViewVisibleValue()) {
                        this.modalViewStateHandler.dismissModalView();
                    }
                    conversationController.clearOpenConversation();
                    OptionalHelper.callIfPresent(onSuccess, result);
                },
                (error, errorText) -> {
                    Logger.e(TAG, NativeReporter.a(45600), NativeReporter.a(45598), error, NativeReporter.a(45599), errorText);
                    if (onFailed != null) {
                        onFailed.onFailedToOpenOverview(error, errorText);
                    }
                });
    }

    @Override
    public void removePersonLabel(String labelId, IPersonLabelActionCallback callback) {
        this.getCoreApiModule().removePersonLabel(labelId, callback);
    }

    @Override
    public void requestDisplayRalderel() {
        // A visible avatar expands into the modal view using its animation data; otherwise the
        // full UI is requested.
        if (ralderelAvatar.isVisible()) {
            displayModalRequest.invoke(ralderelAvatar.getAnimData());
        } else {
            ApiObservable.emitUiVisibilityRequest(true);
        }
    }

    @Override
    public void setAccessToken(final String accessToken) {
        // The token goes to the web view and then over the web socket; a refused or missing
        // authorization is only logged.
        this.webViewController.setOAuthToken(accessToken);
        setWebSocketAuthorizationToken(accessToken, isAuthorized -> {
            if (!Boolean.TRUE.equals(isAuthorized)) {
                Logger.w(TAG, NativeReporter.a(45601));
            }
        });
    }

    @Override
    public void setActiveConversationIndicatorButtonClickInterceptor(@Nullable IndicatorButtonClickInterceptor interceptor) {
        // Consulted by displayModalRequest on each avatar tap.
        this.aciClickInterceptor = interceptor;
    }

    @Override
    public void setActiveConversationIndicatorIcon(RalderelImageResourceWrapper icon) {
        this.ralderelAvatar.setActiveConversationIndicatorIcon(icon);
    }

    @Override
    public void setApiStateChanged(ApiState state) {
        // Feeds isDeInitialized, the READY wait in registerInitializerObservers and the ERROR
        // teardown set up in initWebView.
        this.apiState$.onNext(state);
    }

    @Override
    public void setApplicationContext(@NonNull Application application) {
        this.application = application;
    }

    @Override
    public void setAutoHideUiOnBack(boolean autoHideUiOnBack) {
        this.assertNotDeinitialized();

        // Stored as well as applied; initWebView passes the stored value to a controller it
        // creates.
        this.autoHideUiOnBack = autoHideUiOnBack;
        this.webViewController.setAutoHideUiOnBackKey(autoHideUiOnBack);
    }

    @Override
    public void setBackButtonCallback(BackButtonCallback callback) {
        this.assertNotDeinitialized();

        // Stored so apiDelegate.create receives it if the web view controller is built again.
        this.backButtonCallback = callback;
        this.webViewController.setBackButtonCallback(callback);
    }

    @Override
    public void setBackButtonPressTriggerEvent(@NonNull BackButtonPressTriggerEvent backButtonTriggerEvent) {
        this.webViewController.setBackButtonMotionEvent(backButtonTriggerEvent);
    }

    @Override
    public void setCollapseUIButtonClickInterceptor(@Nullable @org.jetbrains.annotations.Nullable IndicatorButtonClickInterceptor interceptor) {
        // Consulted by modalViewStateHandler.dismissModalView before anything is detached.
        this.collapseClickInterceptor = interceptor;
    }

    /**
     * @param conversationId The ID of the conversation.
     * @param unreadMessageCount The new unread messages count for that conversation
     */
    @Override
    public synchronized void setConversationUnreadMessagesCountChanged(final String conversationId, final Integer unreadMessageCount) {
        // The looked-up conversation is cast to the concrete Conversation so updateMessageCount
        // can feed its unread-count stream.
        Optional.ofNullable(this.conversationController.getOrCreateConversation(conversationId))
                .map(conversation -> (Conversation) conversation)
                .ifPresent(conversation -> conversation.updateMessageCount(unreadMessageCount));
    }

    @Override
    public synchronized void setCustomCookies(@NonNull Set<RalderelCookie> cookies) {
        this.assertNotDeinitialized();
        // The configuration is rebuilt so the cookies stay in ralderelClientConfiguration. They are
        // set for the base URL.
        this.ralderelClientConfiguration = new RalderelClientConfiguration.Builder(ralderelClientConfiguration)
                .setCustomCookies(cookies)
                .build();
        // The cookies are applied to the live web view for the configured base URL.
        this.webViewController.setCustomCookies(this.ralderelClientConfiguration.getRalderelBaseUrl(), cookies);
    }

    @Override
    public void setCustomLoadingViewCreator(ICustomLoadingViewCreator customLoadingViewCreator){
        assertNotDeinitialized();
        // Replaces the loading view creator on the UI controller, so it needs an initialized
        // client.
        uiController.setCustomLoadingViewCreator(customLoadingViewCreator);
    }

    @Override
    public void setGlobalUnreadMessagesCountChanged(Integer unreadMessageCount){
        // The global count is always emitted. Example: 0 with an open conversation also sets that
        // conversation's count to 0, while 3 updates only the global count.
        globalUnreadMessagesCount$.onNext(unreadMessageCount);
        if (unreadMessageCount == 0 && getConversationController().getOpenConversationValue() != null){
            Optional.ofNullable(getConversationController().getOpenConversationValue())
                    .ifPresent(conversation -> ((Conversation)conversation).updateMessageCount(unreadMessageCount));
        }
    }
    @Override
    public void setMobileIndicatorConfiguration(MobileIndicatorConfigurationStub mobileIndicatorConfiguration) {
        // The avatar picks this up through the subject it was given in configureMinimizables.
        this.mobileIndicatorConfiguration.onNext(mobileIndicatorConfiguration);
    }

    @Override
    public void setModalMode(@Nullable Boolean isModal) {
        this.forceModal = isModal;
        //We don't set forceModal before first webview initialization. Open conversation will do that later.
        if (!this.webViewController.wasUiNeverShown()) {
            this.getUiApiModule().setModalMode(isModal);
        }
    }

    @Override
    public void setModalViewEnabled(boolean enabled) {
        this.assertNotDeinitialized();
        // Disabling modal mode also turns the avatar off at once instead of waiting for the next
        // pipeline emission.
        this.webViewController.setModalModeEnabled(enabled);
        if (!enabled) {
            this.enableAvatar.onNext(false);
        }
    }

    public void setNotificationApi(final RalderelNotificationApi notificationApi) {
        this.notificationApi = notificationApi;
    }

    @Override
    public void setPersonChanged(PersonInfo personInfo) {
        this.personChanged$.onNext(personInfo);
    }

    @Override
    public void setRalderelModaViewHandler(@Nullable RalderelModalViewHandler modalViewHandler) {
        // Passed straight to the web view controller, so it needs initWebView to have run.
        this.webViewController.setModalViewHandler(modalViewHandler);
    }

    /**
     * Used by initApi and setAccessToken; with no core module it reports false through the
     * callback instead of sending anything.
     */
    void setWebSocketAuthorizationToken(String oauthToken, SuccessCallback<Boolean> callback) {
        if (this.apiDelegate.getCoreApiModule() != null) {
            this.apiDelegate.getCoreApiModule().setWebSocketAuthorizationToken(oauthToken, callback);
        } else {
            callback.onSuccess(false);
        }
    }

    @Override
    public boolean wasUiNeverShown() {
        // Reads through the delegate's web view delegate; setModalMode and the avatar pipeline ask
        // webViewController directly.
        return apiDelegate.getWebViewDelegate().wasUiNeverShown();
    }
}
