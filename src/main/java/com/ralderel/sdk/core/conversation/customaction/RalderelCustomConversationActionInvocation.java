package com.ralderel.sdk.core.conversation.customaction;

/**
 * A custom action invoked on a conversation.
 */
public interface RalderelCustomConversationActionInvocation extends RalderelCustomActionInvocation {
}
