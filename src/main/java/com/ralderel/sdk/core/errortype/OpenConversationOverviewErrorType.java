package com.ralderel.sdk.core.errortype;

public enum OpenConversationOverviewErrorType {
	RALDEREL_CLIENT_NOT_INITIALIZED,
	UNEXPECTED_EXECUTION_ERROR,
	FATAL_ERROR
}
