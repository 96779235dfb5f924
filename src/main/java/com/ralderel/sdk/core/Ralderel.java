package com.ralderel.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.agent.RalderelAgentClient;
import com.ralderel.sdk.core.callback.InitializeExceptionCallback;
import com.ralderel.sdk.core.callback.InitializeSuccessCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelCookie;
import com.ralderel.sdk.core.debug.LogLevel;
import com.ralderel.sdk.core.internal.agent.AgentClient;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.visitor.VisitorClient;
import com.ralderel.sdk.core.internal.webview.RalderelTwoFactorAuthWebView;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.model.UiVisibilityRequestModel;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.visitor.RalderelVisitorClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Set;
import java.util.function.Consumer;

import kotlin.Pair;

import strings.StringResolver;

/**
 * Static entry point; the private constructor prevents instances. Static blocks and field
 * initializers run in textual order, so the StringResolver block runs before the fields below are
 * assigned.
 */
public class Ralderel {

	static {
		// Initializes this class through StringResolver
		StringResolver.initStatics(Ralderel.class, 638);
	}

	/**
	 * Process-wide level, VERBOSE until setLogLevel replaces it. The setter stores the value as
	 * given, without validation.
	 */
	private static LogLevel logLevel = LogLevel.VERBOSE;

	/**
	 * No initializer, so it starts as false.
	 */
	public static boolean enableDebugOutput;

	public static boolean enableCapturingPerformanceLogging = false;

	public static LogLevel getLogLevel() {
		return logLevel;
	}

	public static void setLogLevel(LogLevel logLevel) {
		Ralderel.logLevel = logLevel;
	}

	private Ralderel() {}

	/**
	 * Builds a fresh view on each call. Nothing here attaches it to a window or keeps a reference.
	 * The consumer receives a String paired with a cookie set.
	 */
	public static FrameLayout createTwoFactorAuthWebView(Context context,
														 RalderelClientConfiguration ralderelClientConfiguration,
														 String twoFactorAuthUrl,
														 int viewWidth,
														 int viewHeight,
														 Consumer<Pair<String, Set<RalderelCookie>>> twoFactorAuthResultConsumer) {
		return new RalderelTwoFactorAuthWebView(
				context, ralderelClientConfiguration, twoFactorAuthUrl, viewWidth, viewHeight, twoFactorAuthResultConsumer
		);
	}

	/**
	 * Emits when an agent client has been initialized.
	 * Use {@link Ralderel#onError()} to be notified when an error occurred.
	 */
	public static Observable<RalderelAgentClient> onAgentInitialized() { return ApiObservable.onAgentInitialized(); }

	/**
	 * Emits the errors reported by the SDK.
	 */
	public static Observable<ErrorData> onError() { return ApiObservable.onError(); }

	/**
	 * Emits when the UI is requested to be hidden.
	 */
	public static Observable<UiHideRequestModel> onUiHideRequest() { return ApiObservable.onUiHideRequest(); }

	/**
	 * Notifies when UI visibility of Ralderel can change.
	 */
	public static Observable<UiVisibilityRequestModel> onUiVisibilityRequest() { return ApiObservable.onUiVisibilityRequest(); }

	/**
	 * Emits when a visitor client has been initialized.
	 * Use {@link Ralderel#onError()} to be notified when an error occurred.
	 */
	public static Observable<RalderelVisitorClient> onVisitorInitialized() { return ApiObservable.onVisitorInitialized(); }

	/**
	 * Create Agent Client with no Activity
	 * @param config Configuration of Agent
	 * @param notificationApi notification API
	 * @param onSuccess callback that is called when the initialization was successful
	 * @param onException callback that is called when the initialization failed
	 */
	public static void createAgentClient(
			Application application,
			RalderelClientConfiguration config,
			RalderelNotificationApi notificationApi,
			@Nullable InitializeSuccessCallback<RalderelAgentClient> onSuccess,
			@Nullable InitializeExceptionCallback onException
	) {
		// Passing null as the activity is the only difference from the overload below.
		AgentClient.build(application, null, config, notificationApi, onSuccess, onException);
	}

	/**
	 * Create Agent Client with Activity
	 * @param config Configuration of Agent
	 * @param notificationApi notification API
	 * @param onSuccess callback that is called when the initialization was successful
	 * @param onException callback that is called when the initialization failed
	 */
	public static void createAgentClient(
			Application application,
			Activity activity,
			RalderelClientConfiguration config,
			RalderelNotificationApi notificationApi,
			@Nullable InitializeSuccessCallback<RalderelAgentClient> onSuccess,
			@Nullable InitializeExceptionCallback onException) {
		// Same builder as the overload without an Activity, with the activity forwarded.
		AgentClient.build(application, activity, config, notificationApi, onSuccess, onException);
	}

	/**
	 * Create Visitor Client with no Activity
	 * @param config Configuration of Visitor
	 * @param notificationApi notification API
	 * @param onSuccess callback that is called when the initialization was successful
	 * @param onException callback that is called when the initialization failed
	 */
	public static void createVisitorClient(
			Application application,
			RalderelClientConfiguration config,
			RalderelNotificationApi notificationApi,
			@Nullable InitializeSuccessCallback<RalderelVisitorClient> onSuccess,
			@Nullable InitializeExceptionCallback onException) {
		// Passing null as the activity is the only difference from the overload below.
		VisitorClient.build(application, null, config, notificationApi, onSuccess, onException);
	}

	/**
	 * Create Visitor Client with Activity
	 * @param config Configuration of Visitor
	 * @param notificationApi notification API
	 * @param onSuccess callback that is called when the initialization was successful
	 * @param onException callback that is called when the initialization failed
	 */
	public static void createVisitorClient(
			Application application,
			Activity activity,
			RalderelClientConfiguration config,
			RalderelNotificationApi notificationApi,
			@Nullable InitializeSuccessCallback<RalderelVisitorClient> onSuccess,
			@Nullable InitializeExceptionCallback onException) {
		// Same builder as the overload without an Activity, with the activity forwarded.
		VisitorClient.build(application, activity, config, notificationApi, onSuccess, onException);
	}

}
