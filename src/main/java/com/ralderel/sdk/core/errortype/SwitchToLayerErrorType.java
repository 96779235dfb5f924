package com.ralderel.sdk.core.errortype;

public enum SwitchToLayerErrorType {
	UNEXPECTED_EXECUTION_ERROR,
	FATAL_ERROR
}
