package com.ralderel.sdk.core.internal.module.conversation.model;

import com.ralderel.sdk.core.conversation.customaction.RalderelPersonCustomActionInvocation;

/**
 * Gson model of a custom person action invocation sent by the Ralderel UI.
 */
public class CustomPersonActionInvocationStub implements RalderelPersonCustomActionInvocation {
}
