package com.ralderel.sdk.core;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.callback.DeinitializeExceptionCallback;
import com.ralderel.sdk.core.callback.IPersonLabelActionCallback;
import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.configuration.RalderelCookie;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomConversationActionInvocation;
import com.ralderel.sdk.core.conversation.customaction.RalderelMessageCustomActionInvocation;
import com.ralderel.sdk.core.conversation.customaction.RalderelPersonCustomActionInvocation;
import com.ralderel.sdk.core.model.BackButtonPressTriggerEvent;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.ui.ICustomLoadingViewCreator;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper;
import com.ralderel.sdk.core.ui.RalderelModalViewHandler;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Several states come in two forms: an Observable that emits on change and a synchronous read, as
 * in isModalViewVisible and isModalViewVisibleValue, onUnreadMessagesCount and
 * getUnreadMessagesCount, or getOpenConversation and getOpenConversationValue. RxJava 3 does not
 * allow null items, so the possibly absent open conversation is wrapped in Optional in the
 * observable form and is a nullable value in the direct form. An Optional of Void can only be
 * empty, because Void has no instances, so onUiPreloaded, onUiReady and onApiDeInitialized signal
 * that an event happened and carry no data. Callback parameters marked Nullable may be passed as
 * null; those marked NonNull, such as the success callback of isCallUiOpen and the conversation id
 * of openConversation, must be supplied. isCallUiOpen has an observable form and a callback form,
 * and the callback form reports a not-initialized client through its exception callback.
 */
public interface RalderelClient {

	/**
	 * Adds a person label
	 */
	void addPersonLabel(String label, IPersonLabelActionCallback callback);

	/**
	 * De-Initializes the client
	 */
	void deinitClient(@Nullable SuccessVoidCallback onSuccess, @Nullable DeinitializeExceptionCallback onException);

	/**
	 * Retrieves an observable that updates when the person activity changes
	 */
	Observable<Long> onPersonActivityChanged();

	/**
	 * Retrieves an observable of the unread messages count
	 */
	Observable<Integer> onUnreadMessagesCount();

	/**
	 * Retrieves an observable that is updated when the visibility of the modal UI view changes.
	 */
	Observable<Boolean> isModalViewVisible();

	/**
	 * Check whether the custom modal UI view is visible or not
	 * @return true if the custom modal UI view is visible, false otherwise.
	 */
	boolean isModalViewVisibleValue();

	/**
	 * Sets the icon of the active conversations indicator
	 */
	void setActiveConversationIndicatorIcon(RalderelImageResourceWrapper icon);

	/**
	 * Returns the call-ui visibility status
	 */
	Observable<Boolean> isCallUiOpen();

	/**
	 * Returns the call-ui visibility status, if client is initialized
	 */
	void isCallUiOpen(@NonNull SuccessCallback<Boolean> onSuccess, @Nullable NotInitializedExceptionCallback onException);

	/**
	 * Returns the number of unread messages
	 */
	int getUnreadMessagesCount();

	/**
	 * Check if the client is in Error state.
	 */
	boolean isInErrorState();

	/**
	 * Return current Person Info
	 */
	@Nullable PersonInfo getPersonInfo();

	/**
	 * Check if the client is deinitialized
	 */
	boolean isDeInitialized();

	/**
	 * Removes a person label
	 */
	void removePersonLabel(String label, IPersonLabelActionCallback callback);

	/**
	 * set UI hideable by back button press
	 */
	void setAutoHideUiOnBack(boolean hideable);

	/**
	 * Enables or disables the modal view
	 */
	void setModalViewEnabled(boolean modalViewEnabled);

	/**
	 * to change the indicator button click behaviour on active conversations indicator
	 */
	void setActiveConversationIndicatorButtonClickInterceptor(@Nullable IndicatorButtonClickInterceptor callback);

	/**
	 * to change the collapse UI button click behaviour
	 */
	void setCollapseUIButtonClickInterceptor(@Nullable IndicatorButtonClickInterceptor callback);

	/**
	 * Sets the application context
	 */
	void setApplicationContext(@NonNull Application applicationContext);

	/**
	 * Returns the notification API
	 */
	RalderelNotificationApi getNotificationApi();

	/**
	 * Set ralderelModal View Handler for custom modal behaviour
	 */
	void setRalderelModaViewHandler(@Nullable RalderelModalViewHandler ralderelModaViewHandler);

	/**
	 * Sets whether the UI is shown as a modal.
	 */
	void setModalMode(@Nullable Boolean isModal);

	/**
	 * Sets a custom creator for a loading view
	 */
	void setCustomLoadingViewCreator(@Nullable ICustomLoadingViewCreator viewCreator);

	/**
	 * The loading view creator that setCustomLoadingViewCreator set, or the default one.
	 */
	ICustomLoadingViewCreator getCustomLoadingViewCreator();

	/**
	 * Retrieves the conversations
	 */
	void getConversations(@NonNull SuccessCallback<List<ConversationInfo>> onSuccess);

	/**
	 * Retrieves the conversations as an {@link Observable}
	 */
	Observable<List<ConversationInfo>> onConversationsChanged();

	/**
	 * The main View of Ralderel
	 */
	View getMainView();

	/**
	 * Emits custom conversation action invocations.
	 */
	Observable<RalderelCustomConversationActionInvocation> onCustomConversationActionInvocationReceived();

	/**
	 * Emits person custom action invocations.
	 */
	Observable<RalderelPersonCustomActionInvocation> onPersonCustomActionInvocationReceived();

	/**
	 * Emits message custom action invocations.
	 */
	Observable<RalderelMessageCustomActionInvocation> onMessageCustomActionInvocationReceived();

	/**
	 * Retrieve the current open conversation
	 */
	Observable<java.util.Optional<RalderelConversation>> getOpenConversation();

	/**
	 * Retrieve the current open conversation
	 */
	@Nullable RalderelConversation getOpenConversationValue();

	/**
	 * Retrieves an observable that updates when a person has changed
	 */
	Observable<PersonInfo> onPersonChanged();

	/**
	 * Sets the access token.
	 */
	void setAccessToken(String accessToken);

	/**
	 * Opens the conversation with the given id
	 */
	void openConversation(
			@NonNull String conversationId,
			@Nullable SuccessVoidCallback onSuccess,
			@Nullable OpenConversationExceptionCallback onException);

	/**
	 * Opens the conversation overview
	 */
	void openConversationOverview(@Nullable SuccessVoidCallback onSuccess, @Nullable OpenConversationOverviewExceptionCallback onException);

	/**
	 * Sets the back button press trigger event
	 */
	void setBackButtonPressTriggerEvent(@NonNull BackButtonPressTriggerEvent backTriggerEvent);

	/**
	 * <p>
	 * 	 Set BackButtonCallback on Back Button Press
	 * </p>
	 */
	void setBackButtonCallback(@Nullable BackButtonCallback callback);

	/**
	 * Sets custom Cookies for this session.
	 */
	void setCustomCookies(@NonNull Set<RalderelCookie> customCookies);

	/**
	 * Retrieves the visitor data.
	 */
	void getVisitorData(SuccessCallback<String> onSuccess);

	/**
	 * Retrieves an observable that updates when the client started or stopped co-browsing
	 */
	Observable<Boolean> isMobileCoBrowsing();

	/**
	 * Emits when the UI has been preloaded
	 */
	Observable<Optional<Void>> onUiPreloaded();

	/**
	 * Emits when the UI is ready
	 */
	Observable<Optional<Void>> onUiReady();

	/**
	 * Emits when the client is deinitialized
	 */
	Observable<Optional<Void>> onApiDeInitialized();
}
