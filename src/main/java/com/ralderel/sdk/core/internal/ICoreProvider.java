/*
 * Declares the core contract shared by SDK internals. It gives access to collaborators: the
 * Android context, modules looked up by class, the notification API and interceptor, the
 * conversation controller, preferences storage, the core, conversation and UI API modules, the
 * main view and the modal view state handler. The remaining methods fall into two groups. Setter
 * and emit methods take new state such as API state, person, unread counts, mobile indicator
 * configuration, UI readiness and layers. Observable accessors let subscribers receive API state,
 * person, unread counts and layer changes.
 */
package com.ralderel.sdk.core.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomActionInvocation;
import com.ralderel.sdk.core.internal.conversation.IConversationController;
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub;
import com.ralderel.sdk.core.internal.model.ParticipantInfo;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.ICoreApiModule;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.ui.IMainView;
import com.ralderel.sdk.core.internal.ui.ModalViewStateHandler;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.NotificationInterceptor;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ICoreProvider {

	boolean isDeInitialized();

	Context getContext();

	<M extends AbstractBaseModule> M getModule(@NonNull Class<M> module);

	RalderelNotificationApi getNotificationApi();
	NotificationInterceptor getNotificationInterceptor();
	IConversationController getConversationController();

	RalderelPreferencesStorage getInternalPreferenceStorage();

	ICoreApiModule getCoreApiModule();
	IConversationApiModule getConversationApiModule();
	IUiApiModule getUiApiModule();

	IMainView getMainView();

	Observable<ApiState> onApiStateChanged();

	void onCustomActionInvoked(RalderelCustomActionInvocation customActionInvocation);

	void onConversationListChanged(List<ConversationInfo> conversationList);
	void setApiStateChanged(ApiState apiState);
	void setPersonChanged(PersonInfo personInfo);

	/**
	 * Takes a conversation id with the count, so counts are reported per conversation, while
	 * setGlobalUnreadMessagesCountChanged takes a single total with no id.
	 */
	void setConversationUnreadMessagesCountChanged(String conversationId, Integer unreadMessagesCount);
	void setGlobalUnreadMessagesCountChanged(Integer unreadMessagesCount);
	void setMobileIndicatorConfiguration(MobileIndicatorConfigurationStub mobileIndicatorConfiguration);
	void emitOnUiReady(boolean isUiReady);
	void emitOnUiPreloaded();
	void emitLayers(List<LayerInfo> layers);

	Observable<PersonInfo> onPersonChanged();
	Observable<Integer> onUnreadMessagesCount();
	/**
	 * Emits plain counts with no conversation id attached, unlike the setter above, which takes
	 * one.
	 */
	Observable<Integer> getConversationUnreadMessagesCountChanged();
	Observable<List<LayerInfo>> onLayersChanged();

	void onPersonActivity(Long timestamp);
	void onUpdateActiveConversationAvatar(@Nullable ParticipantInfo participantInfo);

	ModalViewStateHandler getModalViewStateHandler();
	void requestDisplayRalderel();
	boolean wasUiNeverShown();
}
