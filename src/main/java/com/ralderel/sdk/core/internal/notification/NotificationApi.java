/*
 * Routes a push through NotificationHelper into a typed AbstractNotification, then runs a display
 * pass and an always pass, in that order. The display pass posts, replaces or cancels system
 * notifications, or sends a call id to IncomingCallService's stop observer. The always pass
 * cancels notifications for revoked calls and read threads. Message notifications use the thread
 * id as tag and its hashCode as id, and targeted ones use a display-source tag, so later pushes
 * can replace or cancel them. The device token goes to the attached core when it changes and again
 * on each READY state.
 */
package com.ralderel.sdk.core.internal.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.call.CallApi;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.notification.call.CallNotificationHelper;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallNotificationHandlerKt;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallService;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedActionActivity;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedNotificationHandlerKt;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedNotificationService;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.notification.RalderelNotification;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;

import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

import strings.E;

/**
 * Handles Ralderel pushes: parses the data, shows or cancels system notifications, and keeps the
 * channel ids and the device token, passing the token to the core.
 */
public class NotificationApi implements RalderelNotificationApi {

  private final String TAG = NotificationApi.class.getSimpleName();
  /**
   * The provider stays empty until attachRalderelCore is called; because ofNullable is used,
   * passing null leaves it empty.
   */
  private Optional<ICoreProvider> coreProvider = Optional.empty();
  private String incomingCallsNotificationChannelId;
  private String missedCallsNotificationChannelId;
  private String newMessagesNotificationChannelId;
  /**
   * The token is null until setDeviceToken supplies one; emitDeviceTokenEvent sends whatever is
   * stored, so a READY event before any token passes null.
   */
  private String deviceToken;

  public void attachRalderelCore(ICoreProvider coreProvider) {
    this.coreProvider = Optional.ofNullable(coreProvider);
    // The token is re-registered on every transition to READY, so a token set before the core was
    // ready still reaches it; errors on the state stream are only logged.
    this.coreProvider
      .ifPresent(
        ralderelCore ->
          ralderelCore
            .onApiStateChanged()
            .doOnError(e -> Logger.e(TAG, E.a(71498) + e.getMessage()))
            .subscribe(
              next -> {
                if (next.getNewState() == ERalderelClientState.READY) {
                  emitDeviceTokenEvent();
                }
              }));
  }

  private void emitDeviceTokenEvent() {
    this.coreProvider.ifPresent(
      coreProvider -> {
        // Without a core or its api module nothing is sent, but the token stays stored for the
        // next READY event.
        if (coreProvider.getCoreApiModule() != null) {
          coreProvider.getCoreApiModule().registerPushNotificationToken(deviceToken);
        }
      });
  }

  @Override
  public String getDeviceToken() {
    return deviceToken;
  }

  @Override
  public String getIncomingCallsNotificationChannelId() {
    return incomingCallsNotificationChannelId;
  }

  @Override
  public String getMissedCallsNotificationChannelId() {
    return missedCallsNotificationChannelId;
  }

  @Override
  public String getNewMessagesNotificationChannelId() {
    return newMessagesNotificationChannelId;
  }

  /**
   * Null never matches; any other value must exactly equal one of four fixed strings.
   */
  public boolean isRevokeNotification(String type) {
    if (type == null) {
      return false;
    }

    return E.a(71502).equals(type)
      || E.a(71503).equals(type)
      || E.a(71504).equals(type)
      || E.a(71505).equals(type);
  }

  public String localizeString(Context context, String target) {

    // getIdentifier searches the app's own package for a resource with this name and returns 0
    // when there is none, so an unmapped label such as "Accept" is returned unchanged.
    int localizedStringId =
      context.getResources().getIdentifier(target, E.a(71506), context.getPackageName());

    if (localizedStringId != 0) {
      return context.getString(localizedStringId);
    }
    return target;
  }

  @Override
  public boolean onMessageReceived(RalderelNotification ralderelNotification, Context context) {
    try {
      // A null result means the data is not one of these pushes, so false is returned. An invalid
      // one is logged and still reported as handled with true. Other runtime exceptions propagate.
      AbstractNotification abstractNotification =
        NotificationHelper.parseRalderelNotification(ralderelNotification.getData());
      if (abstractNotification == null) {
        return false;
      }
      handleRalderelNotification(ralderelNotification, abstractNotification, context);
      return true;
    } catch (InvalidRalderelNotificationException e) {
      Logger.w(TAG, E.a(71508), E.a(71507), e.getMessage());
      return true;
    }
  }

  private void handleRalderelNotification(
    RalderelNotification ralderelNotification,
    AbstractNotification abstractNotification,
    Context context) {
    // The display pass runs first, so for a revoked call the stop signal is sent before the
    // thread's notifications are cancelled.
    handleRalderelNotificationDisplay(ralderelNotification, abstractNotification, context);
    handleRalderelNotificationAlways(abstractNotification, context);
  }

  private void handleRalderelNotificationAlways(
    AbstractNotification abstractNotification, Context context) {
    // Only REVOKE_CALL and READ_MESSAGE do work here. NEW_MESSAGE and INCOMING_CALL do nothing.
    // Every other type, including MISSED_CALL and the targeted types, reaches the warning in
    // default.
    switch (abstractNotification.type) {
      case NEW_MESSAGE:
        break;
      case INCOMING_CALL:
        break;
      case REVOKE_CALL:
        onRevokeCallAlways(context, abstractNotification);
        break;
      case READ_MESSAGE:
        onReadMessageAlways(context, abstractNotification);
        break;
      default:
        Logger.w(TAG, E.a(71490), E.a(71489), abstractNotification.type);
        break;
    }
  }

  private void handleRalderelNotificationDisplay(
    RalderelNotification ralderelNotification,
    AbstractNotification abstractNotification,
    Context context) {
    switch (abstractNotification.type) {
      case NEW_MESSAGE:
        showNotification(ralderelNotification, abstractNotification, context);
        break;
      case MISSED_CALL:
        IncomingCallService.Companion.getStopServiceObserver()
          .onNext(((MissedCallNotification) abstractNotification).callId);
        showNotification(ralderelNotification, abstractNotification, context);
        break;
      case INCOMING_CALL:
        try {
          IncomingCallNotification notification =
            ((IncomingCallNotification) abstractNotification);
          // The call UI appears only when both the visibility check and CallApi's native inbound
          // call UI switch allow it. A parsed object of another class lands in the
          // ClassCastException branch and is only logged.
          if (shouldDisplayIncomingCallNotification(notification.conversationId)
            && CallApi.getNativeInboundCallUiEnabled()) {
            IncomingCallNotificationHandlerKt.showCallNotification(notification, context);
          }
        } catch (ClassCastException e) {
          Logger.e(TAG, E.a(71496) + abstractNotification.type, E.a(71497), e.getMessage());
        }
        break;
      case REVOKE_CALL:
        IncomingCallService.Companion.getStopServiceObserver()
          .onNext(((RevokeCallNotification) abstractNotification).callId);
        break;
      case READ_MESSAGE:
        break;
      case DEPUTY_DELEGATION:
      case INBOUND_REQUEST:
      case CONVERSATION_INVITATION_REQUEST:
      case CONVERSATION_FORWARDING:
        // The display source value becomes the tag that showTargetedNotification posts under and
        // is what cancelNotification receives; the optional config decides between the two and,
        // when showing, also supplies the button labels.
        String displaySource = ralderelNotification.getData().get(E.a(71493));
        if (displaySource != null) {
          final String optionalConfig = ralderelNotification.getData().get(E.a(71494));
          if (isRevokeNotification(optionalConfig)) {
            TargetedNotificationHandlerKt.cancelNotification(displaySource, context);
          } else {
            showTargetedNotification(
              displaySource, ralderelNotification, abstractNotification, context);
          }
        } else {
          Logger.w(TAG, E.a(71495) + abstractNotification.type);
        }
        break;
      default:
        Logger.w(TAG, E.a(71492), E.a(71491), abstractNotification.type);
        break;
    }
  }

  /**
   * Returns false only when all of these hold: a core is attached and not de-initialized, its open
   * conversation id equals conversationId, and its main view reports the UI visible. Example: with
   * c1 open and the UI visible, a call for c1 is hidden, while a call for c2, or for c1 with the
   * UI hidden, is shown. With no core, both checks below fall back to true.
   */
  private boolean shouldDisplayIncomingCallNotification(final String conversationId) {
    // Always display the notification if no core is attached and no call answer action is pending
    if (!coreProvider.isPresent() && !CallNotificationHelper.INSTANCE.hasPendingCallAnswerAction()) {
      return true;
    }

    // Display notification unless the call's conversation is the one currently open
    boolean differentOpenConversation =
      coreProvider
        .filter(c -> !c.isDeInitialized())
        .map(
          c ->
            Optional.ofNullable(
              c.getConversationApiModule().getOpenConversationId()))
        .filter(Optional::isPresent)
        .map(id -> !id.get().equals(conversationId))
        .orElse(true);
    // Display notification if Ralderel is not visible
    boolean uiNotVisible = this.coreProvider
      .map(c -> !c.getMainView().getIsUiVisibleValue())
      .orElse(true);
    return differentOpenConversation || uiNotVisible;
  }

  /**
   * The split uses the fixed pattern as a regular expression. The piece before the first match is
   * ignored, pieces 1 and 2 become the labels, and any further pieces are dropped. Each label is
   * lowercased and then given a capital first letter, so [x, ACCEPT, LATER] gives [Accept, Later].
   * Fewer than two pieces returns null. Because split drops trailing empty strings, an action
   * string ending in a separator right after one label yields a single label.
   */
  public String[] formatActionStringToArray(String actionString) {
    final String buttonPattern = E.a(71501);
    String[] buttonsArray = actionString.split(buttonPattern);
    if (buttonsArray.length < 2) {
      return null;
    }
    String primaryAction =
      buttonsArray[1].toLowerCase();
      primaryAction = primaryAction.isEmpty() ? primaryAction
        : primaryAction.substring(0, 1).toUpperCase() + primaryAction.substring(1);
    if (buttonsArray.length == 2) {
      return new String[]{primaryAction};
    }

    String secondaryAction =
      buttonsArray[2].toLowerCase();
    secondaryAction = secondaryAction.isEmpty() ? secondaryAction
      : secondaryAction.substring(0, 1).toUpperCase() + secondaryAction.substring(1);
    return new String[]{primaryAction, secondaryAction};
  }

  private void onReadMessageAlways(Context context, AbstractNotification abstractNotification) {
    // Only a count of 0 cancels, using the same thread tag and hashCode id that showNotification
    // posts with.
    if (abstractNotification.notificationCount == 0) {

      NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(E.a(71499));
      String threadId = abstractNotification.threadId;
      notificationManager.cancel(threadId, threadId.hashCode());
    }
  }

  private void onRevokeCallAlways(Context context, AbstractNotification abstractNotification) {
    NotificationManager notificationManager =
      (NotificationManager) context.getSystemService(E.a(71500));

    String threadId = abstractNotification.threadId;
    // Under the thread tag, both the hashCode id used by showNotification and id 0 are cancelled,
    // so a notification posted with either id for this thread is removed.
    notificationManager.cancel(threadId, threadId.hashCode());
    notificationManager.cancel(abstractNotification.threadId, 0);
  }

  @Override
  public void setDeviceToken(String token) {
    // Objects.equals treats two nulls as equal, so repeating the current token neither stores it
    // nor re-registers it.
    if (!Objects.equals(this.deviceToken, token)) {
      this.deviceToken = token;
      emitDeviceTokenEvent();
    }
  }

  @Override
  public void setIncomingCallsNotificationChannelId(Context context, String channelId) {
    // A null or empty id is ignored and the previous id kept; otherwise the id is stored before
    // the channel is created for INCOMING_CALL, and the two setters below follow the same rule.
    if (StringUtils.isEmpty(channelId)) {
      return;
    }
    incomingCallsNotificationChannelId = channelId;
    NotificationUtils.createNotificationChannel(
      context, getIncomingCallsNotificationChannelId(), ENotificationType.INCOMING_CALL);
  }

  @Override
  public void setMissedCallsNotificationChannelId(Context context, String channelId) {
    if (StringUtils.isEmpty(channelId)) {
      return;
    }
    missedCallsNotificationChannelId = channelId;
    NotificationUtils.createNotificationChannel(
      context, getMissedCallsNotificationChannelId(), ENotificationType.MISSED_CALL);
  }

  @Override
  public void setNewMessagesNotificationChannelId(Context context, String channelId) {
    if (StringUtils.isEmpty(channelId)) {
      return;
    }
    newMessagesNotificationChannelId = channelId;
    NotificationUtils.createNotificationChannel(
      context, getNewMessagesNotificationChannelId(), ENotificationType.NEW_MESSAGE);
  }

  /**
   * This method is synchronized on the instance along with showTargetedNotification, so the two
   * never post at the same time. The dispatcher here only passes NEW_MESSAGE and MISSED_CALL, so
   * the incoming-call guard matters only for other callers.
   */
  public synchronized void showNotification(RalderelNotification notification,
                                            AbstractNotification abstractNotification,
                                            Context context) {
    //Avoid displaying incoming call notification if SDK is already being displayed
    if (abstractNotification.type == ENotificationType.INCOMING_CALL
      && ApplicationProviderUtil.isUiVisible())  return;

    final NotificationManager notificationManager =
      (NotificationManager) context.getSystemService(E.a(71509));

    // Initialize the intent for the notification click
    Intent launchIntent =
      context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // getLaunchIntentForPackage returns null when the app has no launcher activity, which would
    // make this call throw.
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    NotificationHelper.createIntentBundleFromMap(launchIntent, notification.getData());
    // Using threadId.hashCode() as the request code gives each thread its own pending intent.
    // UPDATE_CURRENT refreshes its extras with the newest push, and ONE_SHOT lets it fire once.
    PendingIntent contentIntent =
      PendingIntent.getActivity(
        context, abstractNotification.threadId.hashCode(), launchIntent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;

    // A null sound or the one fixed value keeps the system default; any other name becomes a URI
    // built from the package name and that name.
    if (notification.getSound() != null && !notification.getSound().equals(E.a(71510))) {
      soundUri =
        Uri.parse(E.a(71511) + context.getPackageName() +
          E.a(71512) + notification.getSound());
    }

    // An explicit channel id on the notification wins; otherwise guessChannelIdFromType picks one
    // of its fixed ids from the type.
    String channelId = notification.getChannelId() != null ? notification.getChannelId() : guessChannelIdFromType(abstractNotification.type);
    // Notifications are grouped by conversation and auto-cancel on tap. Posting under the thread
    // tag with its hashCode as id means a newer push for the same thread replaces the shown one.
    NotificationCompat.Builder builder =
      new NotificationCompat.Builder(context, channelId)
        .setSmallIcon(notification.getIcon())
        .setContentTitle(notification.getTitle())
        .setContentText(notification.getBody())
        .setAutoCancel(true)
        .setGroup(abstractNotification.conversationId)
        .setContentIntent(contentIntent)
        .setSound(soundUri);

    // Create notification with the builder and display it
    notificationManager.notify(abstractNotification.threadId, abstractNotification.threadId.hashCode(), builder.build());
  }

  /**
   * Call and revoke types share one fixed id, missed calls use another, and every other type uses
   * a third; the ids stored by the channel setters are not consulted.
   */
  private static synchronized String guessChannelIdFromType(ENotificationType type) {
    switch (type) {
      case INCOMING_CALL:
      case REVOKE_CALL: return E.a(71487);
      case MISSED_CALL: return E.a(71488);
      default: return E.a(71486);
    }
  }

  /**
   * Posts a high-priority notification under notificationTag with the tag's hashCode as id, so a
   * later call with the same tag replaces it. The positive button always opens the app's launcher
   * activity. A negative button is added only when its label is non-empty. Both actions carry
   * their label and the whole notification as JSON.
   */
  public synchronized void showTargetedNotification(String notificationTag,
                                                    RalderelNotification notification,
                                                    AbstractNotification abstractNotification, Context context) {
    NotificationManager notificationManager =
      (NotificationManager) context.getSystemService(E.a(71513));
    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent, so the
    // buttons carry the latest notification. Request codes derived from the tag keep the intents
    // of different notifications apart.
    int PENDING_INTENT_FLAG = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    // The main and negative actions share this request code but stay separate pending intents
    // because their intents name different components.
    int requestCode = notificationTag.hashCode();
    String buttonPositive = E.a(71517);
    String buttonNegative = E.a(71518);
    PendingIntent mainAction = null;
    PendingIntent secondaryIntent = null;

    Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
    if (notification.getSound() != null && !notification.getSound().equals(E.a(71514))) {
      soundUri =
        Uri.parse(E.a(71515) + context.getPackageName() +
          E.a(71516) + notification.getSound());
    }

    String channelId = notification.getChannelId() != null? notification.getChannelId() : guessChannelIdFromType(abstractNotification.type);

    String optionalConfig = notification.getData().get(E.a(71519));
    // Labels come from the config only when it contains the marker and splits into at least two
    // pieces. The negative default is replaced only by a non-empty second label, so a config
    // naming one button keeps the default negative one.
    if (optionalConfig != null && optionalConfig.contains(E.a(71520))) {
      String [] buttons = formatActionStringToArray(optionalConfig);
      if(buttons != null){
        buttonPositive = buttons[0];
        if(buttons.length > 1 && !buttons[1].isEmpty()){
          buttonNegative = buttons[1];
        }
      }
    }

    if(!buttonNegative.isEmpty()) {
      // When nothing observes targeted actions through ApiObservable, the negative button opens
      // TargetedActionActivity; otherwise it starts TargetedNotificationService.
      if(!ApiObservable.hasObserversForTargetedActions()) {
        Intent secondaryIntentObject = new Intent(context, TargetedActionActivity.class);
        secondaryIntentObject.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        secondaryIntentObject.putExtra(E.a(71521), buttonNegative);
        secondaryIntentObject.putExtra(E.a(71522), JsonUtils.toJson(notification));
        secondaryIntent =
          PendingIntent.getActivity(
            context, requestCode, secondaryIntentObject, PENDING_INTENT_FLAG);
      }else{
        Intent secondaryIntentObject = new Intent(context, TargetedNotificationService.class);
        secondaryIntentObject.putExtra(E.a(71523), buttonNegative);
        secondaryIntentObject.putExtra(E.a(71524), JsonUtils.toJson(notification));
        secondaryIntent =
          PendingIntent.getService(
            context, requestCode, secondaryIntentObject, PENDING_INTENT_FLAG);
      }
    }

    Intent intentObject =
      context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    intentObject.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intentObject.putExtra(E.a(71525), buttonPositive);
    intentObject.putExtra(E.a(71526), JsonUtils.toJson(notification));
    mainAction =
      PendingIntent.getActivity(
        context, requestCode, intentObject, PENDING_INTENT_FLAG);
    // Button labels are localized by resource name through localizeString and fall back to the raw
    // label.
    NotificationCompat.Builder builder =
      new NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_chat)
        .setContentTitle(notification.getTitle())
        .setContentText(notification.getBody())
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .addAction(R.drawable.ic_save, localizeString(context, buttonPositive), mainAction)
        .setSound(soundUri);

    // The second button uses the same non-empty condition that created secondaryIntent, so it is
    // never attached with a null intent.
    if(!buttonNegative.isEmpty()){
      builder.addAction(R.drawable.ic_cancel, localizeString(context, buttonNegative), secondaryIntent);
    }
    notificationManager.notify(notificationTag, notificationTag.hashCode(), builder.build());
  }
}
