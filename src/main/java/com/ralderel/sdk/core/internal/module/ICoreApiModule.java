/*
 * Declares the core module contract by joining the native-to-page function and event interfaces.
 * It adds deInitApi and synchronous reads of person info, unread count and JS API version. Nested
 * classes hold the string names of functions, events and payload keys in each direction. Every
 * constant is declared null and only gets its value when its class's static initializer calls
 * NativeReporter.loadStrings. Reading a constant is what triggers that first initialization. Two
 * nested interfaces list the calls and events that arrive from the page.
 */
package com.ralderel.sdk.core.internal.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.IPersonLabelActionCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;
import com.ralderel.sdk.core.internal.model.ParticipantInfo;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public interface ICoreApiModule extends INativeToJsFunctionCoreApiModule, INativeToJsEventCoreApiModule {

	/**
	 * Overrides restate the parent interfaces' methods without the parents' nullability
	 * annotations.
	 */
	@Override
	void acceptInvitation(String invitationTag);

	@Override
	void addPersonLabel(String labelId, IPersonLabelActionCallback callback);

	/**
	 * Only this interface declares deInitApi; it reports through both a success and a typed error
	 * callback.
	 */
	void deInitApi(@NonNull SuccessVoidCallback successCallback, @NonNull IRalderelApiErrorCallback<RalderelClientErrorType> errorCallback);

	@Override
	void declineCall(String callTag);

	@Override
	void getConversations(SuccessCallback<List<ConversationInfo>> success);

	/**
	 * These four reads return values directly, without callbacks.
	 */
	PersonInfo getPersonInfo();

	int getUnreadMessagesCount();

	int getJsApiMinorVersion();

	int getJsApiMajorVersion();

	@Override
	void registerPushNotificationToken(String token);

	@Override
	void removePersonLabel(String labelId, IPersonLabelActionCallback callback);

	@Override
	void setNamedArea(String namedArea, SuccessVoidCallback successCallback, IRalderelApiErrorCallback<RalderelClientErrorType> errorCallback);

	@Override
	void setWebSocketAuthorizationToken(String token, SuccessCallback<Boolean> success);

	/**
	 * Names of the events that native code emits to the page.
	 */
	class NativeToJsEventApiConstants {
		/**
		 * null is not a compile-time constant, so readers see the loaded value and not an inlined
		 * null.
		 */
		static final String EVENT_APPLICATION_STATE_CHANGED = null;
		static final String EVENT_ORIENTATION_CHANGED = null;

		// assigns the constants above
		static {
			NativeReporter.loadStrings(NativeToJsEventApiConstants.class, 943);
		}

		private NativeToJsEventApiConstants() {
		}
	}

	/**
	 * Names of the page functions that native code calls. Only FUNCTION_CALL_WITH_RESPONSE and
	 * FUNCTION_EMIT_EVENT are public; the rest are package-private.
	 */
	class NativeToJsFunctionApiConstants {
		static final String FUNCTION_DEINIT_API = null;
		public static final String FUNCTION_CALL_WITH_RESPONSE = null;
		static final String FUNCTION_GET_CONVERSATIONS = null;
		public static final String FUNCTION_EMIT_EVENT = null;
		static final String FUNCTION_SET_NAMED_AREA = null;
		static final String FUNCTION_ACCEPT_INVITATION = null;
		static final String FUNCTION_DECLINE_CALL = null;
		static final String FUNCTION_REGISTER_PUSH_NOTIFICATION_TOKEN = null;
		static final String FUNCTION_SET_WEB_SOCKET_AUTH_TOKEN = null;
		static final String FUNCTION_ADD_PERSON_LABEL = null;
		static final String FUNCTION_REMOVE_PERSON_LABEL = null;

		// assigns the constants above
		static {
			NativeReporter.loadStrings(NativeToJsFunctionApiConstants.class, 538);
		}

		private NativeToJsFunctionApiConstants() {
		}
	}

	/**
	 * Entry points the page calls into native code. Most take a callId so the answer can be
	 * matched to its request.
	 */
	interface IJsToNativeFunctionApiModule {
		/**
		 * The two-argument form carries a result. The three-argument form carries an error type
		 * and message for the same callId.
		 */
		void callResponse(String callId, String result);

		void callResponse(String callId, String errorType, String errorMessage);

		String getCapabilities(String callId);

		String getConfiguration(String callId);

		String getDebugProperties(String callId);

		String getDeviceInformation(String callId);

		String getDeviceOrientation(String callId);

		String getDeviceResolution(String callId);

		void initialize(String callId, String data);

		/**
		 * Has no callId and may throw JSONException while eventData is parsed.
		 */
		void sendEvent(String eventName, String eventData) throws JSONException;

		void setLocalizedTexts(String callId, String texts);

		void updateRalderelApiState(String callId, String state);
	}

	/**
	 * Names of the native functions exposed to the page. Only FUNCTION_SEND_EVENT and
	 * FUNCTION_CALL_RESPONSE are public.
	 */
	class JsToNativeFunctionApiConstants {
		static final String FUNCTION_GET_DEVICE_INFORMATION = null;
		static final String FUNCTION_GET_DEVICE_ORIENTATION = null;
		static final String FUNCTION_GET_DEVICE_RESOLUTION = null;
		static final String FUNCTION_GET_DEBUG_PROPERTIES = null;
		static final String FUNCTION_GET_CAPABILITIES = null;
		static final String FUNCTION_UPDATE_CONVERSATION_AVATAR = null;
		static final String FUNCTION_GET_CONFIGURATION = null;
		public static final String FUNCTION_SEND_EVENT = null;
		static final String FUNCTION_UPDATE_RALDEREL_API_STATE = null;
		public static final String FUNCTION_CALL_RESPONSE = null;
		static final String FUNCTION_INITIALIZE = null;
		static final String FUNCTION_SET_LOCALIZED_TEXTS = null;

		// assigns the constants above
		static {
			NativeReporter.loadStrings(JsToNativeFunctionApiConstants.class, 210);
		}

		private JsToNativeFunctionApiConstants() {
		}
	}

	/**
	 * Events the page sends to native code, delivered already converted into model types.
	 */
	interface IJsToNativeEventApiModule {
		void onPersonActivity(Long timestamp);

		void onConversationUnreadMessagesCountChanged(String conversationId, int unreadMessagesCount);

		void onGlobalUnreadMessagesCountChanged(int unreadMessagesCount);

		void onConversationListChange(List<ConversationInfo> conversationList);

		void onUiPreloaded();

		void onUiReady();

		void onNotificationReceived(JSONObject notificationData);

		void onPersonChanged(PersonInfo newPersonInfo);

		void onUpdateActiveConversationAvatar(ParticipantInfo participantInfo);

		/**
		 * Only errorCode and source are required; message, details and data may be null.
		 */
		void onApiError(String errorCode, String source, @Nullable String message, @Nullable String details, @Nullable String data);
	}

	/**
	 * Groups event names coming from the page. Each nested class pairs an event NAME with its
	 * payload keys, where it has any.
	 */
	class JsToNativeEventApiConstants {
		private JsToNativeEventApiConstants() {
		}

		/**
		 * Holds a second public string besides NAME, loaded from the same initializer.
		 */
		static class SendFloatingElementInfo {
			static final String NAME = null;
			public static final String SEND_FLOATING_ELEMENT_INFO = null;

			// assigns the constants above
			static {
				NativeReporter.loadStrings(SendFloatingElementInfo.class, 994);
			}

			private SendFloatingElementInfo() {
			}
		}

		static class UpdateActiveConversationAvatar {
			static final String NAME = null;

			// assigns the constant above
			static {
				NativeReporter.loadStrings(UpdateActiveConversationAvatar.class, 1013);
			}
		}

		/**
		 * VALUE_* fields are keys read from the notification payload.
		 */
		static class Notification {
			static final String NAME = null;
			static final String VALUE_TAG = null;
			static final String VALUE_CONVERSATION_ID = null;

			// assigns the constants above
			static {
				NativeReporter.loadStrings(Notification.class, 535);
			}
		}

		/**
		 * VALUE_* fields are keys for the person's id, display name and labels in the payload.
		 */
		static class PersonChanged {
			static final String NAME = null;
			static final String VALUE_ID = null;
			static final String VALUE_DISPLAY_NAME = null;
			static final String VALUE_LABELS = null;

			// assigns the constants above
			static {
				NativeReporter.loadStrings(PersonChanged.class, 1148);
			}
		}

		/**
		 * Public, unlike its siblings, but its constructor is package-private.
		 */
		public static class Error {
			public static final String NAME = null;

			// assigns the constant above
			static {
				NativeReporter.loadStrings(Error.class, 1381);
			}

			Error() {
			}
		}

		static class UiPreloaded {
			static final String NAME = null;

			// assigns the constant above
			static {
				NativeReporter.loadStrings(UiPreloaded.class, 545);
			}
		}

		static class UiReady {
			static final String NAME = null;

			// assigns the constant above
			static {
				NativeReporter.loadStrings(UiReady.class, 639);
			}
		}

		static class ConversationsChanged {
			static final String NAME = null;

			// assigns the constant above
			static {
				NativeReporter.loadStrings(ConversationsChanged.class, 1394);
			}
		}

		static class PersonActivity {
			static final String NAME = null;

			// assigns the constant above
			static {
				NativeReporter.loadStrings(PersonActivity.class, 1342);
			}
		}

		static class UnreadMessagesCountChanged {
			static final String NAME = null;

			// assigns the constant above
			static {
				NativeReporter.loadStrings(UnreadMessagesCountChanged.class, 1184);
			}
		}
	}

	/**
	 * MODULE_NAME is public, so code outside the package can read it.
	 */
	class Constants {
		public static final String MODULE_NAME = null;

		// assigns the constant above
		static {
			NativeReporter.loadStrings(Constants.class, 1208);
		}

		private Constants() {
		}
	}
}
