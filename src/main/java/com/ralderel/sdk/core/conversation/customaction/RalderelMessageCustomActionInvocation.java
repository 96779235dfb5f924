package com.ralderel.sdk.core.conversation.customaction;

/**
 * A custom action invoked on a message.
 */
public interface RalderelMessageCustomActionInvocation extends RalderelCustomActionInvocation {
}
