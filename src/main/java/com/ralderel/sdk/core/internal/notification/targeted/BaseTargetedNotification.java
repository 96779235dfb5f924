/*
 * Adds a message id and an iaRevoke flag to AbstractNotification, passing 0 and the channel id up
 * to the parent constructor. It also keeps two process-wide failure messages, one for decline and
 * one for ignore. TargetedActionActivity reads these through the static getters when it sends the
 * HTTP request for the matching action. Both messages stay null until their setter is called.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.AbstractNotification;
import com.ralderel.sdk.core.internal.notification.ENotificationType;

import strings.E;

/**
 * A base class for all Ralderel targeted notifications
 */
public class BaseTargetedNotification extends AbstractNotification {
    /**
     * The base notification category
     */
    public static final String CATEGORY = null;

    public static final String ACTION_ACCEPT = null;
    public static final String ACTION_DECLINE = null;
    public static final String ACTION_IGNORE = null;
    public static final String ACTION_LATER = null;

    public static final String DATA = null;
    public static final String MESSAGE_ID = null;
    public static final String CHANNEL_ID = null;
    public static final String CONVERSATION_ID = null;
    public static final String AUTH_TOKEN = null;
    public static final String IGNORE_URL = null;
    public static final String IGNORE_DATA = null;

    public static final String INVITATION_TOKEN = null;
    public static final String DECLINE_URL = null;
    public static final String DECLINE_DATA = null;

    public final String messageId;
    public final boolean iaRevoke;
    /**
     * Static, so one value is shared by all instances and by TargetedActionActivity. It is passed
     * to handleHttpRequest as it stands, null included.
     */
    private static String declineActionFailedMessage;
    private static String ignoreActionFailedMessage;

    // fills in the string constants above
    static {
        E.a(BaseTargetedNotification.class, 825);
    }

    public static String getDeclineActionFailedMessage() {
        return declineActionFailedMessage;
    }

    public static String getIgnoreActionFailedMessage() {
        return ignoreActionFailedMessage;
    }

    /**
     * Replaces the shared message for every decline action handled after this call. The ignore
     * message is kept separately and is not touched.
     */
    public static void setDeclineActionFailedMessage(String failedMessage) {
        declineActionFailedMessage = failedMessage;
    }

    public static void setIgnoreActionFailedMessage(String failedMessage) {
        ignoreActionFailedMessage = failedMessage;
    }

    public BaseTargetedNotification(
            ENotificationType type,
            String title,
            String message,
            String channelId,
            String messageId,
            boolean iaRevoke
    ) {
        // The fourth AbstractNotification argument is fixed at 0 for every targeted notification.
        // The message id and iaRevoke are kept on this class, not passed up.
        super(type, title, message, 0, channelId);
        this.messageId = messageId;
        this.iaRevoke = iaRevoke;
    }

}
