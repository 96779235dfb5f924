/*
 * Internal engagement types, converted from the public ConversationType by matching constant
 * names.
 */
package com.ralderel.sdk.core.internal.visitor.model;

import com.ralderel.sdk.core.model.ConversationType;

public enum EInitialEngagementType {
    UNIVERSAL_COBROWSING,
    CHAT_REQUEST,
    OFFLINE_CHAT_REQUEST,
    VIDEO_REQUEST,
    AUDIO_REQUEST,
    HEADLESS_BROWSER_REQUEST,
    DOMCAP_BROWSER_REQUEST,
    MOBILE_COBROWSING_REQUEST,
    SCREEN_SHARING_REQUEST,
    VISITOR_COBROWSING,
    HEADLESS_PIN,
    DOMCAP_PIN,
    MOBILE_PIN,
    SCREEN_SHARING_PIN,
    CHAT_INVITE,
    HEADLESS_INVITE,
    SCREEN_SHARING_INVITE,
    SCHEDULED_CONVERSATION;

    /**
     * Matching is by name, so a ConversationType constant with no same-named entry here throws
     * IllegalArgumentException, and a null type throws NullPointerException.
     */
    public static EInitialEngagementType from(ConversationType type) {
        return EInitialEngagementType.valueOf(type.name());
    }
}
