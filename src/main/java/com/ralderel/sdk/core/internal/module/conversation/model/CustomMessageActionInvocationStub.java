package com.ralderel.sdk.core.internal.module.conversation.model;

import com.ralderel.sdk.core.conversation.customaction.RalderelMessageCustomActionInvocation;

/**
 * Gson model of a custom message action invocation sent by the Ralderel UI.
 */
public class CustomMessageActionInvocationStub implements RalderelMessageCustomActionInvocation {
}
