/*
 * Lists reasons a conversation join can fail, each paired with a fixed description string;
 * failedToJoinConversation in IRalderelJoinConversationErrorCallback receives one of these
 * constants with a message.
 */
package com.ralderel.sdk.core.errortype;

/**
 * Defines what type of error occurred during the process of joining a {@link com.ralderel.sdk.core.conversation.RalderelConversation}.
 */
public enum RalderelJoinConversationErrorType {
	NO_SUCH_INVITATION_TOKEN_EXCEPTION("NoSuchInvitationTokenException"),
	RENEW_TOKEN_EXCEPTION("RenewTokenException"),
	REDEEM_TOKEN_EXCEPTION("RedeemTokenException"),
	NO_SUCH_INVITATION_ID_EXCEPTION("NoSuchInvitationIdException"),
	NO_SUCH_CONVERSATION_EXCEPTION("NoSuchConversationException"),
	UNDEFINED("Undefined");

	/**
	 * Set once per constant by the constructor and returned unchanged by getErrorDescription.
	 */
	private final String errorDescription;

	RalderelJoinConversationErrorType(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
}
