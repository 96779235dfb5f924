/*
 * Declares, package-privately, the page functions the core module calls from native code.
 * setNamedArea accepts a null area and takes success and error callbacks. The other calls have a
 * success callback or none at all.
 */
package com.ralderel.sdk.core.internal.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;
import com.ralderel.sdk.core.model.ConversationInfo;

import java.util.List;

interface INativeToJsFunctionCoreApiModule {

	void setNamedArea(@Nullable String namedArea, @NonNull SuccessVoidCallback successCallback, @NonNull IRalderelApiErrorCallback<RalderelClientErrorType> errorCallback);
	void acceptInvitation(String invitationTag);
	void setWebSocketAuthorizationToken(String token, SuccessCallback<Boolean> success);
	void getConversations(SuccessCallback<List<ConversationInfo>> success);
}
