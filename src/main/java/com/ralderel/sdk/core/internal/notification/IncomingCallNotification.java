/*
 * Holds the data of an incoming-call push as an INCOMING_CALL notification. The shorter
 * constructor sets the call fields. The longer one delegates to it and then fills the decline and
 * token fields, which otherwise stay null. The static factory accepts the call state as text and
 * converts it to ENotificationCallState. toString renders the values for logging.
 */
package com.ralderel.sdk.core.internal.notification;

import strings.E;

public class IncomingCallNotification extends AbstractNotification {

  public final String callId;
  public final String name;
  public final String nameInitials;
  public final String avatarBackgroundColor;
  public final String avatarUrl;
  public final String title;
  public final String body;

  /**
   * These three fields are left mutable and null unless the longer constructor sets them, so
   * readers must handle null; the factory method never sets them.
   */
  public String declineData = null;
  public String declineUrl = null;
  public String authToken = null;

  public final ENotificationCallState callState;
  public final String callType;

  public IncomingCallNotification(final String conversationId,
                                  final String threadId,
                                  final ENotificationCallState callState,
                                  final String callType,
                                  final String name,
                                  final String nameInitials,
                                  final String avatarBackgroundColor,
                                  final String avatarUrl,
                                  final String invokingDeviceId,
                                  final String callId,
                                  final String title, String body) {
    // Calls carry no unread count, so 0 is passed as the count; conversationId, threadId and
    // invokingDeviceId are held by the superclass.
    super(ENotificationType.INCOMING_CALL, conversationId, threadId, 0, invokingDeviceId);
    this.callState = callState;
    this.callType = callType;
    this.nameInitials = nameInitials;
    this.avatarUrl = avatarUrl;
    this.name = name;
    this.avatarBackgroundColor = avatarBackgroundColor;
    this.callId = callId;
    this.title = title;
    this.body = body;
  }

  public IncomingCallNotification(final String conversationId,
                                  final String threadId,
                                  final ENotificationCallState callState,
                                  final String callType,
                                  final String name,
                                  final String nameInitials,
                                  final String avatarBackgroundColor,
                                  final String avatarUrl,
                                  final String invokingDeviceId,
                                  final String declineData,
                                  final String declineUrl,
                                  final String comoUserAuthToken,
                                  final String callId,
                                  final String title, String body) {
    // The shared fields are assigned by the delegated constructor, and the decline fields only
    // afterwards, because that constructor never touches them.
    this(conversationId, threadId, callState, callType, name,
      nameInitials, avatarBackgroundColor, avatarUrl, invokingDeviceId, callId, title, body);
    this.declineData = declineData;
    this.declineUrl = declineUrl;
    // The parameter comoUserAuthToken is stored in the field authToken.
    this.authToken = comoUserAuthToken;
  }

  /**
   * The arguments come in a different order from the constructors: callId comes first and threadId
   * comes before conversationId. Callers must follow this order, since every argument is a String
   * and a swap would not fail to compile.
   */
  public static IncomingCallNotification fromMobileDeviceNotificationEventStub(final String callId,
                                                                               final String threadId,
                                                                               final String conversationId,
                                                                               final String invokingDeviceId,
                                                                               final String callType,
                                                                               final String callState,
                                                                               final String name,
                                                                               final String nameInitials,
                                                                               final String avatarBackgroundColor,
                                                                               final String avatarUrl,
                                                                               final String title, String body) {
    // Enum valueOf needs the exact constant name. Unknown text throws IllegalArgumentException and
    // null throws NullPointerException; both propagate to the caller.
    return new IncomingCallNotification(conversationId, threadId, ENotificationCallState.valueOf(callState),
      callType, name, nameInitials, avatarBackgroundColor, avatarUrl, invokingDeviceId, callId, title, body);
  }

  @Override
  public String toString() {
    // The values appear in a fixed order between the pieces from E.a; invokingDeviceId and the
    // decline and token fields are not included.
    return E.a(24204) + callId +
      E.a(24205) + title +
      E.a(24206) + body +
      E.a(24207) + callState +
      E.a(24208) + callType + "'" +
      E.a(24209) + conversationId + "'" +
      E.a(24210) + threadId + "'" +
      E.a(24211) + notificationCount +
      E.a(24212) + name +
      E.a(24213) + nameInitials +
      E.a(24214) + avatarBackgroundColor +
      E.a(24215) + avatarUrl +
      "}";
  }
}
