/*
 * Turns the extras of a tapped notification into an action inside the SDK. The static entry point
 * converts the extras to a string map. A payload that carries a targeted action and its data goes
 * to the targeted handler. Any other payload goes to the application-wide notification handler,
 * and if that handler declines it, to incoming-call handling. An instance records the last thread
 * id and the open conversation, and listens to application state so that moving to the background
 * clears the thread id.
 */
package com.ralderel.sdk.core.internal.notification;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallNotificationHandlerKt;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedAction;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedNotificationHandlerKt;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IApplicationStateListener;
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.model.UiVisibilityRequestModel;
import com.ralderel.sdk.core.ui.RalderelUiRequestReason;

import java.util.Map;
import java.util.Objects;

import strings.E;

public class NotificationClickedHandler implements IApplicationStateListener {

    private static final String TAG = null;

    public static final String TARGETED_NOTIFICATION_ACTION = null;
    public static final String TARGETED_NOTIFICATION_DATA = null;

    private String openConversationId;
    /**
     * Held only for callers; this class sets and reads it through its setter and getter and never
     * acts on it.
     */
    private TargetedAction.AcceptAction targetedInvitationAction;
    /**
     * Set on every handled click; a later click with the same non-null thread id is ignored until
     * the application goes to the background.
     */
    private String lastHandledNotificationThreadId;

    static {
        E.a(NotificationClickedHandler.class, 517);
    }

    /**
     * Registers in the constructor, so application state changes reach this instance from the
     * moment it is built.
     */
    public NotificationClickedHandler( IApplicationStateProvider applicationStateProvider ) {
        applicationStateProvider.registerStateListener(this);
    }

    /**
     * An instance built this way registers no state listener, so its last thread id is never
     * cleared by the application going to the background.
     */
    private NotificationClickedHandler() {

    }

    /**
     * Ignores a repeat click on the same thread, then dispatches on type. For example, two clicks
     * with thread id "t1": the first records "t1" and emits a request, and the second returns at
     * once.
     */
    private void doHandleRalderelNotificationClicked( AbstractNotification ralderelNotification ) {
        // A notification without a thread id is never treated as a repeat click.
        if (lastHandledNotificationThreadId != null
                && Objects.equals(lastHandledNotificationThreadId, ralderelNotification.threadId)) {
            return;
        }
        // Both ids are recorded before the switch, so REVOKE_CALL, READ_MESSAGE and unknown types
        // also update them even though their branches do nothing else.
        lastHandledNotificationThreadId = ralderelNotification.threadId;
        openConversationId = ralderelNotification.conversationId;
        switch (ralderelNotification.type) {
            case NEW_MESSAGE:
                // Sets the observable's open conversation before emitting the visibility request;
                // all three emitting branches keep this order.
                ApiObservable.setOpenConversationId(ralderelNotification.conversationId);
                ApiObservable.emitUiVisibilityRequest(new UiVisibilityRequestModel(RalderelUiRequestReason.NEW_MESSAGES, ralderelNotification.conversationId, true));
                break;
            case INCOMING_CALL:
                ApiObservable.setOpenConversationId(ralderelNotification.conversationId);
                ApiObservable.emitUiVisibilityRequest(new UiVisibilityRequestModel(RalderelUiRequestReason.INCOMING_CALL, ralderelNotification.conversationId, true));
                break;
            case REVOKE_CALL:
                break;

            case MISSED_CALL:
                ApiObservable.setOpenConversationId(ralderelNotification.conversationId);
                ApiObservable.emitUiVisibilityRequest(new UiVisibilityRequestModel(RalderelUiRequestReason.MISSED_CALL, ralderelNotification.conversationId, true));
                break;
            case READ_MESSAGE:
                break;
            default:
                // Unknown types are only logged; the ids recorded above stay in place.
                Logger.w(TAG, E.a(64309), E.a(64308), ralderelNotification.type);
        }
    }

    /**
     * Static, so it acts through the handler from ApplicationProviderUtil rather than through any
     * particular instance. A targeted action with no data is dropped without logging.
     */
    public static void handleRalderelNotificationClicked( Bundle extras ) {
        if (null == extras) {
            return;
        }

        final Map<String, String> data = RalderelNotificationHelper.convertExtrasToNotificationData(extras);
        String targetedNotificationAction = data.get(E.a(64310));
        if (null != targetedNotificationAction) {
            String targetedNotificationData = data.get(E.a(64311));
            if (null != targetedNotificationData) {
                // A targeted click goes only here; the application-wide handler is not consulted.
                TargetedNotificationHandlerKt.handleTargetNotificationClicked(targetedNotificationAction, targetedNotificationData);
            }
        } else {
            // Falls back to incoming-call handling only when the handler returns false.
            // handleNotificationClicked returns false only when no known format matched; a payload
            // that matched but failed to parse returns true and gets no fallback.
            if (!ApplicationProviderUtil.getNotificationHandler()
                    .handleNotificationClicked(data)) {
                IncomingCallNotificationHandlerKt.handleIncomingCallClicked(extras);
            }
        }
    }

    /**
     * Clears only this instance's copy; the value set on ApiObservable is left as it was.
     */
    public void clearOpenConversationId() {
        this.openConversationId = null;
    }

    public String getOpenConversationId() {
        return openConversationId;
    }

    public TargetedAction.AcceptAction getTargetedInvitationAction() {
        return targetedInvitationAction;
    }

    /**
     * Returns true for any notification recognised as Ralderel, even one that fails to parse, so
     * callers do not pass it to another handler.
     */
    public boolean handleNotificationClicked( Map<String, String> data ) {
        try {
            AbstractNotification ralderelNotification = NotificationHelper.parseRalderelNotification(data);
            if (ralderelNotification == null) {
                return false;
            } else {
                doHandleRalderelNotificationClicked(ralderelNotification);
                return true;
            }
        } catch ( InvalidRalderelNotificationException e ) {
            Logger.w(TAG, E.a(64313), E.a(64312), e.getMessage());
            return true; //Notification was handled since it is of type ralderel, but it could not be parsed
        }
    }

    /**
     * Other states keep the thread id, so a second tap on the same thread while the app stays in
     * front is still ignored.
     */
    @Override
    public void onApplicationStateChanged( EDeviceApplicationState state ) {
        if (state == EDeviceApplicationState.BACKGROUND || state == EDeviceApplicationState.WILL_GO_BACKGROUND) {
            lastHandledNotificationThreadId = null;
        }
    }

    /**
     * Goes through the same static path as the activity listener, including its targeted and
     * incoming-call branches.
     */
    public void onNewIntent( Bundle extras ) {
        if (extras != null) {
            handleRalderelNotificationClicked(extras);
        }
    }

    public void setOpenConversationId( @NonNull String openConversationId ) {
        this.openConversationId = openConversationId;
    }

    public void setTargetedInvitationAction( @NonNull TargetedAction.AcceptAction targetedInvitationAction ) {
        this.targetedInvitationAction = targetedInvitationAction;
    }
}
