package com.ralderel.sdk.core.conversation.customaction;

/**
 * A custom action that the user invoked in the Ralderel UI.
 */
public interface RalderelCustomActionInvocation {
}
