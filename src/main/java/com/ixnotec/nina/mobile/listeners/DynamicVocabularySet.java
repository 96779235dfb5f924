package com.ixnotec.nina.mobile.listeners;

/**
 * The dynamic vocabulary of a request was set.
 */
public final class DynamicVocabularySet {
    public final long requestId;

    public DynamicVocabularySet(long requestId) {
        this.requestId = requestId;
    }
}
