/*
 * Lists client error kinds, each holding a fixed description string that getErrorDescription
 * returns; the description text differs from the constant name, so code matching on text must
 * compare against getErrorDescription, not name().
 */
package com.ralderel.sdk.core.errortype;

public enum RalderelClientErrorType {
	INTERNAL("InternalError"),
	SERVER_UNREACHABLE("ServerUnreachable"),
	DISABLED("Disabled"),
	UNKNOWN_FUNCTION("UnknownFunction"),
	INVALID_FUNCTION_ARGS("InvalidFunctionArgs"),
	MISSING_API_KEY("MissingApiKey"),
	UNSUPPORTED_VERSION("UnsupportedVersion"),
	INVALID_URL("InvalidUrl"),
	AUTHENTICATION("Authentication"),
	AUTHORIZATION("Authorization"),
	EXECUTION("Execution");

	private final String errorDescription;

	RalderelClientErrorType(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
}
