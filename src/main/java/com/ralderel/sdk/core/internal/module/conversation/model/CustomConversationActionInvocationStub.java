package com.ralderel.sdk.core.internal.module.conversation.model;

import com.ralderel.sdk.core.conversation.customaction.RalderelCustomConversationActionInvocation;

/**
 * Gson model of a custom conversation action invocation sent by the Ralderel UI.
 */
public class CustomConversationActionInvocationStub implements RalderelCustomConversationActionInvocation {
}
