package com.ralderel.sdk.core.errortype;

/**
 * Defines what type of error occurred during the process of creating the {@link com.ralderel.sdk.core.conversation.RalderelConversation}.
 */
public enum InitConversationErrorType {
	UNEXPECTED_EXECUTION_ERROR("UnexpectedExecutionError"),
	FATAL_ERROR("FatalError");

	/**
	 * Fixed per constant and distinct from name(), e.g. FATAL_ERROR carries "FatalError".
	 */
	private final String errorDescription;

	InitConversationErrorType(final String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
}
