package com.ralderel.sdk.core.conversation.customaction;

/**
 * A custom action invoked on a person.
 */
public interface RalderelPersonCustomActionInvocation extends RalderelCustomActionInvocation {
}
