/*
 * Turns a string-to-string payload map into one of the notification objects. parse first reads the
 * type through readNotificationType and builds a thread id from the conversation id with
 * buildThreadId. It then reads the fields for that type and, for call types, the call state
 * through readCallState. Every map key comes from NativeReporter.get, whose string table the
 * static block sets up before any static method can run. The class keeps no state of its own: all
 * methods are static and the constructor is private.
 */
package com.ralderel.sdk.core.internal.notification.custom;

import com.ralderel.sdk.core.internal.notification.AbstractNotification;
import com.ralderel.sdk.core.internal.notification.ENotificationCallState;
import com.ralderel.sdk.core.internal.notification.ENotificationType;
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification;
import com.ralderel.sdk.core.internal.notification.InvalidRalderelNotificationException;
import com.ralderel.sdk.core.internal.notification.MissedCallNotification;
import com.ralderel.sdk.core.internal.notification.NewMessageNotification;
import com.ralderel.sdk.core.internal.notification.ReadMessageNotification;
import com.ralderel.sdk.core.internal.notification.RevokeCallNotification;
import com.ralderel.sdk.core.internal.notification.firebase.FirebaseNotificationHelper;

import java.util.Map;

import strings.NativeReporter;

public class CustomNotificationHelper {

  public static final String RALDEREL_NOTIFICATION_TYPE_KEY = null;
  public static final String RALDEREL_NOTIFICATION_TYPE_VALUE_NEW_MESSAGE = null;
  public static final String RALDEREL_NOTIFICATION_TYPE_VALUE_READ_MESSAGE = null;
  public static final String RALDEREL_NOTIFICATION_TYPE_VALUE_INCOMING_CALL = null;
  public static final String RALDEREL_NOTIFICATION_TYPE_VALUE_REVOKE_CALL = null;
  public static final String RALDEREL_NOTIFICATION_CALL_ID = null;
  public static final String RALDEREL_NOTIFICATION_CONVERSATION_ID_KEY = null;
  public static final String RALDEREL_NOTIFICATION_ACCOUNT_ID_KEY = null;
  public static final String RALDEREL_NOTIFICATION_CALL_STATE_KEY = null;
  public static final String RALDEREL_NOTIFICATION_CALL_TYPE_KEY = null;
  public static final String RALDEREL_NOTIFICATION_COUNT_KEY = null;
  public static final String RALDEREL_NOTIFICATION_CHANNEL_ID = null;
  public static final String RALDEREL_NOTIFICATION_TITLE = null;
  public static final String RALDEREL_NOTIFICATION_BODY = null;
  public static final String RALDEREL_NOTIFICATION_CALLER_PERSON_NAME = null;
  public static final String RALDEREL_NOTIFICATION_CALLER_PERSON_NAME_INITIALS = null;
  public static final String RALDEREL_NOTIFICATION_CALLER_AVATAR_BACKGROUND_COLOR = null;
  public static final String RALDEREL_NOTIFICATION_CALLER_AVATAR_URL = null;
  private static final String TAG;

  static {
    // Initializes the string table for this class
    NativeReporter.init(CustomNotificationHelper.class, 519);
    TAG = FirebaseNotificationHelper.class.getSimpleName();
  }

  /**
   * Private, so the class cannot be instantiated and is used only through its static methods.
   */
  private CustomNotificationHelper() {

  }

  /**
   * Builds the thread id from three parts: conversationId, then the string from
   * NativeReporter.get(17497), then a number chosen by type. NEW_MESSAGE and READ_MESSAGE both map
   * to 0, so a message and its read update share one thread. REVOKE_CALL and INCOMING_CALL share
   * 1, and MISSED_CALL gets 3. A null conversationId is concatenated as the text "null" rather
   * than throwing.
   */
  public static String buildThreadId(ENotificationType notificationType, String conversationId) throws InvalidRalderelNotificationException {
    final int typeIndex;
    // Switching on a null type throws NullPointerException before any case is chosen.
    switch (notificationType) {
      // Each notification type should have a unique group
      case NEW_MESSAGE:
      case READ_MESSAGE:
        typeIndex = 0;
        break;
      case REVOKE_CALL:
      case INCOMING_CALL:
        typeIndex = 1;
        break;
      case MISSED_CALL:
        typeIndex = 3;
        break;
      default:
        // Any other type, such as CONVERSATION_FORWARDING or the other targeted types, is rejected
        // here with the type name appended to the message.
        throw new InvalidRalderelNotificationException(NativeReporter.get(17496) + notificationType);
    }

    // Example: for INCOMING_CALL and conversation id "c1", the result is "c1", then the separator
    // string, then "1".
    return conversationId + NativeReporter.get(17497) + typeIndex;
  }

  /**
   * Only checks that the key is present. The value is not examined, so an unknown type passes here
   * and is rejected later by parse.
   */
  public static boolean isCustomNotification(Map<String, String> data) {
    return data.containsKey(NativeReporter.get(17498));
  }

  /**
   * The type is read first, so a missing or unknown type fails before any other field is touched.
   * buildThreadId then runs for every type. Fields missing from the map are passed on as null,
   * except the count and the call state, which are handled in the cases below.
   */
  public static AbstractNotification parse(Map<String, String> data) throws InvalidRalderelNotificationException {
    ENotificationType notificationType = readNotificationType(data);
    String conversationId = data.get(NativeReporter.get(17499));
    String threadId = buildThreadId(notificationType, conversationId);
    String accountId = data.get(NativeReporter.get(17500));


    switch (notificationType) {

      case NEW_MESSAGE: {
        // The count defaults to 0 when absent. A non-numeric value throws NumberFormatException,
        // which is not wrapped in InvalidRalderelNotificationException.
        int count = 0;
        String countData = data.get(NativeReporter.get(17501));
        if (countData != null) {
          count = Integer.parseInt(countData);
        }
        return new NewMessageNotification(conversationId, threadId, count, accountId);
      }
      case READ_MESSAGE: {
        // Counts are parsed as for NEW_MESSAGE, and both types receive the same thread id for one
        // conversation.
        int count = 0;
        String countData = data.get(NativeReporter.get(17501));
        if (countData != null) {
          count = Integer.parseInt(countData);
        }
        return new ReadMessageNotification(conversationId, threadId, count, accountId);
      }
      case REVOKE_CALL: {
        // A call state that is present but not an exact enum constant name is wrapped in
        // InvalidRalderelNotificationException by readCallState.
        ENotificationCallState callState = readCallState(data);
        String callId = data.get(NativeReporter.get(17502));
        return new RevokeCallNotification(conversationId, callId, threadId, callState, accountId);
      }
      case INCOMING_CALL: {
        ENotificationCallState callState = readCallState(data);
        String callId = data.get(NativeReporter.get(17502));
        String personName = data.get(NativeReporter.get(17508));
        String personNameInitials = data.get(NativeReporter.get(17507));
        String personBackgroundColor = data.get(NativeReporter.get(17506));
        String personImageUrl = data.get(NativeReporter.get(17509));
        String callType = data.get(NativeReporter.get(17510));
        String title = data.get(NativeReporter.get(17504));
        String callBody = data.get(NativeReporter.get(17505));
        // Apart from callState, all of these arguments are plain strings. Their order must match
        // the constructor's parameters, because a swap still compiles but mislabels fields.
        return new IncomingCallNotification(conversationId,
                                            threadId,
                                            callState,
                                            personName,
                                            personNameInitials,
                                            personBackgroundColor,
                                            personImageUrl,
                                            callType,
                                            accountId,
                                            callId,
                                            title,
                                            callBody);
      }
      case MISSED_CALL: {
        String callId = data.get(NativeReporter.get(17502));
        ENotificationCallState callState = readCallState(data);
        return new MissedCallNotification(conversationId, callId, threadId, callState, accountId);
      }

      default: {
        throw new InvalidRalderelNotificationException(NativeReporter.get(17503) + notificationType);
      }
    }

  }

  /**
   * Matches the looked-up value to an ENotificationCallState constant by exact, case-sensitive
   * name. A value that matches no constant becomes InvalidRalderelNotificationException, carrying
   * the bad value and the original cause. A missing key passes null to valueOf, which throws
   * NullPointerException; that exception is not caught here.
   */
  private static ENotificationCallState readCallState(Map<String, String> data) throws InvalidRalderelNotificationException {
    String callStateKey = NativeReporter.get(17511);
    try {
      return ENotificationCallState.valueOf(data.get(callStateKey));
    } catch (IllegalArgumentException e) {
      throw new InvalidRalderelNotificationException(NativeReporter.get(17512) + data.get(callStateKey), e);
    }
  }

  /**
   * Maps the raw type string to one of four types by exact, case-sensitive comparison. Any other
   * value raises InvalidRalderelNotificationException, and a missing key does too, with the whole map
   * in the message.
   */
  private static ENotificationType readNotificationType(Map<String, String> data) throws InvalidRalderelNotificationException {
    String notificationType = data.get(NativeReporter.get(17513));
    if (notificationType == null) {
      throw new InvalidRalderelNotificationException(NativeReporter.get(17519) + data);
    }
    if (notificationType.equals(NativeReporter.get(17514))) {
      return ENotificationType.NEW_MESSAGE;
    } else if (notificationType.equals(NativeReporter.get(17517))) {
      return ENotificationType.READ_MESSAGE;
    } else if (notificationType.equals(NativeReporter.get(17516))) {
      return ENotificationType.INCOMING_CALL;
    } else if (notificationType.equals(NativeReporter.get(17515))) {
      return ENotificationType.REVOKE_CALL;
    }
    throw new InvalidRalderelNotificationException(NativeReporter.get(17518) + notificationType);
  }

}
