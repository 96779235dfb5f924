/*
 * Holds the details of a push notification about a call or message as public mutable String
 * fields, even counts such as notificationCount, and serializes them to JSON with Gson.
 */
package com.ralderel.sdk.core.internal.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MobileDeviceNotificationEventStub {
    public String callType;
    public String callId;
    public String accountId;
    /**
     * Appears in JSON under the name body instead of the field name text.
     */
    @SerializedName("body")
    public String text;
    public String channelId;
    public String conversationId;
    public String recipientNotificationCount;
    public String notificationCount;
    public String callerPersonName;
    public String callerPersonNameInitials;
    public String callerPhoneNumber;
    public String callState;
    public String callerAvatarUrl;
    public String callerAvatarBackgroundColor;
    public String title;
    public String tag;
    public String sound;
    public String messageId;
    public String threadId;

    /**
     * With a default Gson, null fields are left out of the output, so only the fields that were
     * set appear.
     */
    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
