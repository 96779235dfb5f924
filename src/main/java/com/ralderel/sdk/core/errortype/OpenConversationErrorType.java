package com.ralderel.sdk.core.errortype;

/**
 * Defines what type of error occurred during the process of opening an existing {@link com.ralderel.sdk.core.conversation.RalderelConversation}.
 */
public enum OpenConversationErrorType {
	/**
	 * Unlike the other error enums, these constants carry no description string; use name() where
	 * text is needed.
	 */
	RALDEREL_CLIENT_NOT_INITIALIZED,
	UNEXPECTED_EXECUTION_ERROR,
	NO_SUCH_CONVERSATION_EXCEPTION,
	FATAL_ERROR
}
