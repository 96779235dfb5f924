/*
 * Parses a versioned payload map into a notification object in two steps. First, parse checks the
 * version and reads an optional count. It then maps the payload's own type,
 * EFirebaseNotificationType, to an ENotificationType: message payloads split on the count, and
 * call payloads split into incoming or revoke through getCallNotificationType. A second switch
 * then reads the fields for that type and builds the object, taking the thread id from the map
 * rather than building it. Keys and compared values come from NativeReporter.get, whose table the
 * static block sets up; all methods are static and no instance can be made.
 */
package com.ralderel.sdk.core.internal.notification.firebase;

import com.ralderel.sdk.core.internal.notification.AbstractNotification;
import com.ralderel.sdk.core.internal.notification.ENotificationCallState;
import com.ralderel.sdk.core.internal.notification.ENotificationType;
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification;
import com.ralderel.sdk.core.internal.notification.InvalidRalderelNotificationException;
import com.ralderel.sdk.core.internal.notification.MissedCallNotification;
import com.ralderel.sdk.core.internal.notification.NewMessageNotification;
import com.ralderel.sdk.core.internal.notification.ReadMessageNotification;
import com.ralderel.sdk.core.internal.notification.RevokeCallNotification;
import com.ralderel.sdk.core.internal.notification.targeted.ConversationForwardingNotification;
import com.ralderel.sdk.core.internal.notification.targeted.ConversationInvitationNotification;
import com.ralderel.sdk.core.internal.notification.targeted.DeputyDelegationNotification;
import com.ralderel.sdk.core.internal.notification.targeted.InboundRequestNotification;

import java.util.Map;

import strings.NativeReporter;

public class FirebaseNotificationHelper {

  public static final String RALDEREL_NOTIFICATION_CALL_TEXT = null;
  public static final String RALDEREL_NOTIFICATION_DECLINE_URL = null;
  public static final String RALDEREL_NOTIFICATION_CLASS_NAME = null;
  public static final String RALDEREL_NOTIFICATION_DECLINE_DATA = null;
  public static final String RALDEREL_NOTIFICATION_MESSAGE_ID = null;
  public static final String RALDEREL_NOTIFICATION_AUTH_TOKEN = null;
  public static final String RALDEREL_NOTIFICATION_CALL_ID = null;

  private static final String RALDEREL_NOTIFICATION_VERSION_KEY = null;
  private static final String RALDEREL_NOTIFICATION_VERSION_VALUE = null;

  private static final String RALDEREL_NOTIFICATION_TOKEN_KEY = null;
  private static final String RALDEREL_NOTIFICATION_TOKEN_VALUE = null;

  private static final String RALDEREL_NOTIFICATION_TYPE_KEY = null;

  private static final String RALDEREL_NOTIFICATION_COUNT_KEY = null;
  private static final String RALDEREL_NOTIFICATION_IS_REVOKE_CALL = null;
  private static final String RALDEREL_NOTIFICATION_CHANNEL_ID = null;
  private static final String RALDEREL_NOTIFICATION_CALL_STATE_KEY = null;
  private static final String RALDEREL_NOTIFICATION_CONVERSATION_ID_KEY = null;
  private static final String RALDEREL_NOTIFICATION_THREAD_ID_KEY = null;
  private static final String TAG = null;
  private static final String RALDEREL_NOTIFICATION_ACCOUNT_ID_KEY = null;

  static {
    // Initializes the string table for this class
    NativeReporter.init(FirebaseNotificationHelper.class, 142);
  }

  private FirebaseNotificationHelper() {
  }

  /**
   * An explicit revoke flag decides when it is present. Boolean.parseBoolean returns true only for
   * "true" in any letter case, so "yes" or "1" yields INCOMING_CALL. Without the flag, IDLE or
   * ACTIVE means REVOKE_CALL and every other state means INCOMING_CALL.
   */
  private static ENotificationType getCallNotificationType(Map<String, String> data) throws InvalidRalderelNotificationException {
    String isRevokeStr = data.get(NativeReporter.get(37001));
    // The state is read even when the flag decides, so a bad or missing state still makes the call
    // fail.
    ENotificationCallState callState  = readCallState(data);
    if (isRevokeStr != null) {
      return Boolean.parseBoolean(isRevokeStr) ? ENotificationType.REVOKE_CALL : ENotificationType.INCOMING_CALL;
    }

    // If the call state is idle or active, then it could be cancelled or ended aka revoked
    if (callState == ENotificationCallState.IDLE || callState == ENotificationCallState.ACTIVE) {
      return ENotificationType.REVOKE_CALL;
    }
    return ENotificationType.INCOMING_CALL;
  }

  /**
   * equals is called on the looked-up constant rather than on the map value, so a missing version
   * yields false instead of throwing.
   */
  public static boolean isFirebaseNotification(Map<String, String> data) {
    Object versionObject = data.get(NativeReporter.get(37002));
    return NativeReporter.get(37003).equals(versionObject);
  }

  public static AbstractNotification parse(Map<String, String> data) throws InvalidRalderelNotificationException {
    String version = data.get(NativeReporter.get(37004));
    // A version that does not match is rejected here, and a null version is appended to the
    // message as "null".
    if (!NativeReporter.get(37005).equals(version)) {
      throw new InvalidRalderelNotificationException(NativeReporter.get(37030) + version);
    }
    // The count is parsed before the type, so a non-numeric count throws NumberFormatException for
    // every payload type, not only messages.
    String countStr = data.get(NativeReporter.get(37006));
    int count = 0;
    if (countStr != null) {
      count = Integer.parseInt(countStr);
    }
    EFirebaseNotificationType firebaseNotificationType = readFirebaseNotificationType(data);
    ENotificationType notificationType;
    // Stays null for every type except CALL. Only the REVOKE_CALL and INCOMING_CALL branches below
    // use it, and both can come only from CALL.
    ENotificationCallState callState = null;
    switch (firebaseNotificationType) {
      case NEW_MESSAGE:
        // Example: a count of "3" gives NEW_MESSAGE with count 3, while a missing or "0" count
        // gives READ_MESSAGE with count 0. A negative count is not 0, so it gives NEW_MESSAGE.
        if (count == 0) {
          notificationType = ENotificationType.READ_MESSAGE;
        } else {
          notificationType = ENotificationType.NEW_MESSAGE;
        }
        break;
      case CALL:
        // readCallState runs here and again inside getCallNotificationType; both reads see the
        // same map and return the same state.
        callState = readCallState(data);
        notificationType = getCallNotificationType(data);
        break;
      case MISSED_CALL:
        notificationType = ENotificationType.MISSED_CALL;
        break;
      case CONVERSATION_FORWARDING:
        notificationType = ENotificationType.CONVERSATION_FORWARDING;
        break;
      case CONVERSATION_INVITATION_REQUEST:
        notificationType = ENotificationType.CONVERSATION_INVITATION_REQUEST;
        break;
      case INBOUND_REQUEST:
        notificationType = ENotificationType.INBOUND_REQUEST;
        break;
      case DEPUTY_DELEGATION:
        notificationType = ENotificationType.DEPUTY_DELEGATION;
        break;
      default:
        throw new InvalidRalderelNotificationException(NativeReporter.get(37007) + firebaseNotificationType);
    }

    String title = data.get(NativeReporter.get(37008));
    String conversationId = data.get(NativeReporter.get(37009));
    // The thread id is taken as sent, not derived from the conversation id, and is null when
    // absent.
    String threadId = data.get(NativeReporter.get(37010));
    String accountId = data.get(NativeReporter.get(37011));

    switch (notificationType) {
      case NEW_MESSAGE: {
        return new NewMessageNotification(conversationId, threadId, count, accountId);
      }
      case READ_MESSAGE: {
        return new ReadMessageNotification(conversationId, threadId, count, accountId);
      }
      case REVOKE_CALL: {
        String callId = data.get(NativeReporter.get(37012));
        return new RevokeCallNotification(conversationId, callId, threadId, callState, accountId);
      }
      case INCOMING_CALL: {
        String personName = data.get(NativeReporter.get(37024));
        String personNameInitials = data.get(NativeReporter.get(37023));
        String personBackgroundColor = data.get(NativeReporter.get(37022));
        String personImageUrl = data.get(NativeReporter.get(37025));
        String callType = data.get(NativeReporter.get(37026));
        String authToken = data.get(NativeReporter.get(37027));
        String callMessage = data.get(NativeReporter.get(37021));
        String declineUrl = data.get(NativeReporter.get(37020));
        String className = data.get(NativeReporter.get(37029));
        String declineData = data.get(NativeReporter.get(37028));
        String callId = data.get(NativeReporter.get(37012));
        // This constructor takes fifteen arguments, mostly strings, so their order must match its
        // parameters exactly. A swap still compiles but mislabels fields.
        return new IncomingCallNotification(conversationId,
                                            threadId,
                                            callState,
                                            personName,
                                            personNameInitials,
                                            personBackgroundColor,
                                            personImageUrl,
                                            callType,
                                            accountId,
                                            authToken,
                                            declineData,
                                            className,
                                            callId,
                                            declineUrl,
                                            callMessage);
      }
      case MISSED_CALL: {
        // callState is null outside the CALL branch, so the state is read here. A missing or
        // unknown state makes the missed-call parse fail.
        ENotificationCallState callState1 = readCallState(data);
        String callId = data.get(NativeReporter.get(37012));
        return new MissedCallNotification(conversationId, callId, threadId, callState1, accountId);
      }
      case CONVERSATION_FORWARDING: {
        String invitationId = data.get(NativeReporter.get(37014));
        String queueName = data.get(NativeReporter.get(37013));
        // closed is true only when invitationId exactly equals the compared string. A missing
        // invitationId gives false. Each of the four targeted types compares against a different
        // NativeReporter lookup.
        boolean closed = NativeReporter.get(37019).equals(invitationId);
        return new ConversationForwardingNotification(conversationId, threadId, accountId, queueName, closed);
      }
      case CONVERSATION_INVITATION_REQUEST: {
        String invitationId = data.get(NativeReporter.get(37014));
        String queueName = data.get(NativeReporter.get(37013));
        boolean closed = NativeReporter.get(37018).equals(invitationId);
        return new ConversationInvitationNotification(conversationId, threadId, accountId, queueName, closed);

      }
      case INBOUND_REQUEST: {
        String invitationId = data.get(NativeReporter.get(37014));
        String queueName = data.get(NativeReporter.get(37013));
        boolean closed = NativeReporter.get(37017).equals(invitationId);
        return new InboundRequestNotification(conversationId, threadId, accountId, queueName, closed);
      }
      case DEPUTY_DELEGATION: {
        String invitationId = data.get(NativeReporter.get(37014));
        String queueName = data.get(NativeReporter.get(37013));
        boolean closed = NativeReporter.get(37016).equals(invitationId);
        return new DeputyDelegationNotification(conversationId, threadId, accountId, queueName, closed);

      }

      default: {
        throw new InvalidRalderelNotificationException(NativeReporter.get(37015) + notificationType);
      }
    }

  }

  /**
   * Matching works by exact constant name. Unknown names are wrapped with their cause, while a
   * missing key reaches valueOf as null and throws NullPointerException, which is not caught.
   */
  private static ENotificationCallState readCallState(Map<String, String> data) throws InvalidRalderelNotificationException {
    String callStateKey = NativeReporter.get(37031);
    try {
      return ENotificationCallState.valueOf(data.get(callStateKey));
    } catch (IllegalArgumentException e) {
      throw new InvalidRalderelNotificationException(NativeReporter.get(37032) + data.get(callStateKey), e);
    }
  }

  /**
   * Public, and callable without parse. It matches by exact constant name, and a missing type
   * throws NullPointerException from valueOf rather than the wrapped exception.
   */
  public static EFirebaseNotificationType readFirebaseNotificationType(Map<String, String> data) throws InvalidRalderelNotificationException {
    String typeKey = NativeReporter.get(37033);
    try {
      return EFirebaseNotificationType.valueOf(data.get(typeKey));
    } catch (IllegalArgumentException e) {
      throw new InvalidRalderelNotificationException(NativeReporter.get(37034) + data.get(typeKey), e);
    }
  }

  /**
   * Constant names are matched directly against payload values, so renaming one changes which
   * payloads parse. A new constant also needs a case in the first switch of parse, or it reaches
   * the default there and throws.
   */
  public enum EFirebaseNotificationType {
    NEW_MESSAGE, CALL, MISSED_CALL, CONVERSATION_FORWARDING, CONVERSATION_INVITATION_REQUEST, INBOUND_REQUEST, DEPUTY_DELEGATION;
  }

}
