/*
 * Builds the agent client on top of RalderelCore. build first refuses to run if a client instance
 * already exists, then calls the private constructor. The constructor installs an
 * AgentApiDelegate, sets the application context, applies the configuration and attaches an
 * optional notification API. It calls initApi last, once all of these are in place.
 */
package com.ralderel.sdk.core.internal.agent;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.agent.RalderelAgentClient;
import com.ralderel.sdk.core.callback.InitializeExceptionCallback;
import com.ralderel.sdk.core.callback.InitializeSuccessCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.agent.webview.AgentApiDelegate;
import com.ralderel.sdk.core.internal.delegate.CoreApiDelegate;
import com.ralderel.sdk.core.internal.notification.NotificationApi;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;

import strings.NativeReporter;

public class AgentClient extends RalderelCore<CoreApiDelegate> implements RalderelAgentClient {

	private AgentClient(
			final Application applicationContext,
			@Nullable final Activity activity,
			final RalderelClientConfiguration config,
			final RalderelNotificationApi notificationApi,
			@Nullable final InitializeSuccessCallback initializeSuccessCallback,
			@Nullable final InitializeExceptionCallback initializeExceptionCallback) {
		// The delegate is fixed here, so every agent client uses the AGENT API type together with
		// the WebViewAgentDelegate that AgentApiDelegate creates.
		super(new AgentApiDelegate());
		setApplicationContext(applicationContext);
		configureApi(config);
		// A null notification API is accepted and skipped. Any implementation other than
		// NotificationApi throws IllegalStateException, because attachRalderelCore exists only on
		// that class.
		if (null != notificationApi) {
			if (!(notificationApi instanceof NotificationApi)) {
				throw new IllegalStateException(NativeReporter.decode(71559) + notificationApi.getClass().getName());
			} else {
				((NotificationApi) notificationApi).attachRalderelCore(this);
				// Stored only after attachRalderelCore has run, so the saved notification API
				// already refers to this core.
				setNotificationApi(notificationApi);
			}
		}
		initApi(activity, initializeSuccessCallback, initializeExceptionCallback);
	}

	public static void build(
			final Application applicationContext,
			@Nullable final Activity activity,
			final RalderelClientConfiguration config,
			final RalderelNotificationApi notificationApi,
			@Nullable final InitializeSuccessCallback initializeSuccessCallback,
			@Nullable final InitializeExceptionCallback initializeExceptionCallback) {
		// Stops a second client from being made: if an instance has already been created, build
		// throws IllegalStateException instead of constructing another.
		if (ApplicationProviderUtil.checkIfClientInstanceHasBeenCreated()) {
			throw new IllegalStateException(NativeReporter.decode(71560));
		} else {
			// The new instance is neither returned nor stored here; all setup, initialization
			// included, happens inside its constructor.
			new AgentClient(applicationContext, activity, config, notificationApi, initializeSuccessCallback, initializeExceptionCallback);
		}
	}

	/**
	 * Overrides only to add synchronized, so concurrent initApi calls on one client run one at a
	 * time; the work itself is done by the superclass.
	 */
	@Override
	public synchronized void initApi(
			@Nullable final Activity activity,
			@Nullable final InitializeSuccessCallback initializeSuccessCallback,
			@Nullable final InitializeExceptionCallback initializeExceptionCallback) {
		super.initApi(activity, initializeSuccessCallback, initializeExceptionCallback);
	}
}
