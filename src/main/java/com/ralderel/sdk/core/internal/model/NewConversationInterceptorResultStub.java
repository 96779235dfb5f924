package com.ralderel.sdk.core.internal.model;

/**
 * Gson model of a conversation interceptor's answer: the topic and recipient to start with.
 */
public class NewConversationInterceptorResultStub {
    public String topic;
    public NewConversationRecipientStub recipient;

    public NewConversationInterceptorResultStub(String topic, NewConversationRecipientStub recipient) {
        this.topic = topic;
        this.recipient = recipient;
    }
}
