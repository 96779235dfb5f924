package com.ralderel.sdk.core.errortype;

public enum StopLayerErrorType {
	UNEXPECTED_EXECUTION_ERROR,
	FATAL_ERROR
}
