/*
 * Turns incoming Firebase data messages into notifications that open the launcher activity with a
 * typed Bundle. onMessageReceived gets the data map, decrypting it first when the encrypted-push
 * toggle is on. It then tests key groups in a fixed order and hands the first match to a showTypeN
 * method. Each showTypeN builds the intent with createLauncherIntent, packs a Bundle whose type
 * key holds its number plus parsed payload values, and calls showNotification, which picks the
 * notification id and posts to the given channel. Channels come from createNotificationChannels,
 * and onNewToken re-registers the push token while a session is logged in.
 */
package sk.tb.ib.tatraandroid.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import sk.tb.ib.tatraandroid.AppInfo;
import sk.tb.ib.tatraandroid.FeatureToggles;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.activity.MessageDetailActivity;
import sk.tb.ib.tatraandroid.common.GeneralKt;
import sk.tb.ib.tatraandroid.landing.TatraLauncherActivity;
import sk.tb.ib.tatraandroid.push.encryptedpush.EncryptedPushHandler;
import sk.tb.ib.tatraandroid.push.encryptedpush.EncryptedPushKeyStoreImpl;
import sk.tb.ib.tatraandroid.ralderel.RasNotificationReceiver;
import sk.tb.ib.tatraandroid.ralderel.RalderelManager;
import sk.tb.ib.tatraandroid.utils.LoginState;
import sk.tb.mobapp.notification.types.NotificationTrackPushEvent;
import sk.tb.mobapp.types.common.movements.TBAccountId;

import strings.NativeReporter;

/**
 * Receives Firebase push messages and shows them as notifications.
 */
public class TatraFirebaseMessagingService
        extends FirebaseMessagingService {

    /**
     * Gives a notification id and PendingIntent request code when a push has no identifier; a new
     * Random is created on each call.
     */
    private static synchronized int randomNonNegativeInt() {
        int randomInt = new Random().nextInt();
        return java.lang.Math.abs(randomInt);
    }

    /**
     * Each has* check returns true only when every key it tests maps to a non-null value, so an
     * empty string still counts as present.
     */
    private boolean hasPrimaryKeyPair(Map data) {
        return data.get(NativeReporter.a(2004)) != null && data.get(NativeReporter.a(2005)) != null;
    }

    private boolean hasType10Key(Map data) {
        return data.get(NativeReporter.a(2006)) != null;

    }

    private boolean hasType7KeyPair(Map data) {
        return data.get(NativeReporter.a(2007)) != null && data.get(NativeReporter.a(2008)) != null;
    }

    private boolean hasType6Key(Map data) {
        return data.get(NativeReporter.a(2009)) != null;
    }

    private boolean hasType8KeyPair(Map data) {
        return data.get(NativeReporter.a(2010)) != null && data.get(NativeReporter.a(2011)) != null;
    }

    private boolean hasType3Or4Key(Map data) {
        return data.get(NativeReporter.a(2012)) != null;
    }

    private boolean hasType2KeyPair(Map data) {
        return data.get(NativeReporter.a(2013)) != null && data.get(NativeReporter.a(2014)) != null;
    }

    private boolean hasType1Key(Map data) {
        return data.get(NativeReporter.a(2015)) != null;
    }

    /**
     * All three keys must be present; if any one is missing, dispatch moves on to the type 6 check
     * and the ones after it.
     */
    private boolean hasType5KeyTriple(Map data) {
        return data.get(NativeReporter.a(2016)) != null && data.get(NativeReporter.a(2017)) != null && data.get(NativeReporter.a(2018)) != null;
    }

    /**
     * A missing value gives false rather than an exception; otherwise the value only has to
     * contain the marker text somewhere, not equal it.
     */
    private boolean containsMarker(Map data) {
        String string = ((String) data.get(NativeReporter.a(2019)));
        return string != null && string.contains(NativeReporter.a(2020));
    }

    /**
     * Every notification opens the same launcher activity, and only the extras differ by type.
     * NEW_TASK is needed because the context is a service, not an activity. After the addFlags
     * call the flags are NEW_TASK and CLEAR_TOP, so an existing launcher instance has the
     * activities above it cleared.
     */
    private static Intent createLauncherIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), TatraLauncherActivity.class);
        intent.setAction(NativeReporter.a(2021));
        intent.putExtra(NativeReporter.a(2022), false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    private static void showNotification(Context context, String uid, Intent intent, String message, String notificationChannelId) {
        // The identifier's hash serves as both notification id and request code. Two pushes with
        // identifier "abc" both get "abc".hashCode(), so the second replaces the first
        // notification instead of adding another; setOnlyAlertOnce then keeps it from alerting
        // again if it is still showing.
        int notificationId = uid != null ? uid.hashCode() : randomNonNegativeInt();
        // The identifier, which may be null, also rides on the intent so the opened activity can
        // read it.
        intent.putExtra(NativeReporter.a(2023), uid);

        // Intent matching for PendingIntent ignores extras, so the per-id request code is what
        // keeps notifications with different bundles from sharing one PendingIntent;
        // FLAG_IMMUTABLE fixes the extras once the PendingIntent is created.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);

        // Title and ticker always show the same chat string; the payload message is both the
        // collapsed text and the expanded big text.
        Notification notification = new NotificationCompat.Builder(context.getApplicationContext(), notificationChannelId)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_stat_logo)
                .setColor(ContextCompat.getColor(context, android.R.color.black))
                .setLocalOnly(false)
                .setTicker(context.getString(R.string.app_chat))
                .setContentTitle(context.getString(R.string.app_chat))
                .setContentText(message)
                .setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent)
                .build();

        // If the service lookup returns null, the notification is silently not posted.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NativeReporter.a(2024));
        if (notificationManager != null)
            notificationManager.notify(notificationId, notification);
    }

    /**
     * Besides the type-9 Bundle, a separate boolean extra set to true is put directly on the
     * intent.
     */
    private static void showType9Notification(Context context, String uid, String aMessagingKey, String aMessagingValue, String message) {
        Intent intent = createLauncherIntent(context);

        Bundle b = new Bundle();
        // The number stored under LoginState.getTypeKey() matches the dispatch branch in
        // onMessageReceived that leads here.
        b.putInt(LoginState.getTypeKey(), 9);
        b.putString(NativeReporter.a(2025), aMessagingKey);

        intent.putExtra(LoginState.getBundleKey(), b);
        intent.putExtra(NativeReporter.a(2026), true);

        showNotification(context, uid, intent, message, NativeReporter.a(2027));
    }

    /**
     * Same shape as type 9, but with its own bundle key and channel and without the extra boolean
     * flag.
     */
    private static void showType10Notification(Context context, String uid, String extraValue, String message) {
        Intent intent = createLauncherIntent(context);

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 10);
        b.putString(NativeReporter.a(2028), extraValue);

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2029));
    }

    /**
     * No Bundle is attached, so the launcher receives only the common extras from
     * createLauncherIntent and showNotification.
     */
    private static void showPlainNotification(Context context, String uid, String message) {
        Intent intent = createLauncherIntent(context);

        showNotification(context, uid, intent, message, NativeReporter.a(2030));
    }

    /**
     * Deletes five channel ids, then creates seven, plus one more in debug builds. Recreating an
     * existing channel id only updates its name and leaves the importance the user already has.
     * Deleting an id that was never created does nothing.
     */
    public static void createNotificationChannels(TatraApp context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NativeReporter.a(2031));

        if (notificationManager == null)
            return;

        // Deletion runs first so channels under these ids disappear from the app's notification
        // settings.
        notificationManager.deleteNotificationChannel(NativeReporter.a(2032));
        notificationManager.deleteNotificationChannel(NativeReporter.a(2033));
        notificationManager.deleteNotificationChannel(NativeReporter.a(2034));
        notificationManager.deleteNotificationChannel(NativeReporter.a(2035));
        notificationManager.deleteNotificationChannel(NativeReporter.a(2036));

        // Names come from string resources; high importance lets posts on these channels appear as
        // heads-up notifications.
        final NotificationChannel pushNotificationsChannel = new NotificationChannel(
                NativeReporter.a(2037),
                context.getString(2131954712),
                NotificationManager.IMPORTANCE_HIGH
        );

        final NotificationChannel offersNotificationsChannel = new NotificationChannel(
                NativeReporter.a(2038),
                context.getString(2131954709),
                NotificationManager.IMPORTANCE_HIGH
        );

        final NotificationChannel casualNotificationsChannel = new NotificationChannel(
                NativeReporter.a(2039),
                context.getString(2131954710),
                NotificationManager.IMPORTANCE_HIGH
        );

        final NotificationChannel campaignNotificationsChannel = new NotificationChannel(
                NativeReporter.a(2040),
                context.getString(2131954708),
                NotificationManager.IMPORTANCE_HIGH
        );

        final NotificationChannel videoCallRequestsNotificationsChannel = new NotificationChannel(
                NativeReporter.a(2041),
                context.getString(2131954711),
                NotificationManager.IMPORTANCE_HIGH
        );

        final NotificationChannel videoCallRatingNotificationsChannel = new NotificationChannel(
                NativeReporter.a(2042),
                context.getString(2131954713),
                NotificationManager.IMPORTANCE_HIGH
        );

        // Low importance means posts here make no sound even though showNotification requests
        // DEFAULT_SOUND, because on Android 8 and later the channel's importance governs that.
        final NotificationChannel bankCardConfirmationNotificationsChannel = new NotificationChannel(
                NativeReporter.a(2043),
                context.getString(2131954714),
                NotificationManager.IMPORTANCE_LOW
        );

        notificationManager.createNotificationChannel(pushNotificationsChannel);
        notificationManager.createNotificationChannel(offersNotificationsChannel);
        notificationManager.createNotificationChannel(casualNotificationsChannel);
        notificationManager.createNotificationChannel(campaignNotificationsChannel);
        notificationManager.createNotificationChannel(videoCallRequestsNotificationsChannel);
        notificationManager.createNotificationChannel(videoCallRatingNotificationsChannel);
        notificationManager.createNotificationChannel(bankCardConfirmationNotificationsChannel);

        // The debug channel exists only in debug builds, and its name comes from NativeReporter
        // rather than resources.
        if (AppInfo.isDebug()) {
            final NotificationChannel debugNotificationsChannel = new NotificationChannel(
                    NativeReporter.a(2044),
                    NativeReporter.a(2045),
                    NotificationManager.IMPORTANCE_LOW
            );

            notificationManager.createNotificationChannel(debugNotificationsChannel);
        }
    }

    /**
     * An account value that does not parse, including null, is logged and replaced by 0, so the
     * notification is still shown with 0 in the Bundle; for example "12a" yields 0.
     */
    private static void showType7Notification(Context context, String uid, String aAccountString, String message) {
        Intent intent = createLauncherIntent(context);
        long aAccount = 0;
        try {
            aAccount = Long.parseLong(aAccountString);
        } catch (NumberFormatException e) {
            GeneralKt.logError(NativeReporter.a(2046), NativeReporter.a(2047), e);
        }

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 7);
        b.putLong(NativeReporter.a(2048), aAccount);

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2049));

    }

    private static void showType6Notification(Context context, String uid, String message) {
        Intent intent = createLauncherIntent(context);

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 6);

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2050));
    }

    /**
     * Works like type 7 but is public and uses type 8 and its own bundle key and channel.
     */
    public static void showType8Notification(Context context, String uid, String aAccountString, String message) {
        Intent intent = createLauncherIntent(context);
        long aAccount = 0;
        try {
            aAccount = Long.parseLong(aAccountString);
        } catch (NumberFormatException e) {
            GeneralKt.logError(NativeReporter.a(2051), NativeReporter.a(2052), e);
        }

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 8);
        b.putLong(NativeReporter.a(2053), aAccount);

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2054));
    }

    /**
     * Both values are parsed without a catch, so a missing or non-numeric doc or type throws
     * NumberFormatException out of onMessageReceived and no notification is posted.
     */
    private static void showType2Notification(Context context, String uid, String doc, String type, String message) {
        Intent intent = createLauncherIntent(context);

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 2);
        b.putLong(NativeReporter.a(2055), Long.parseLong(doc));
        b.putLong(NativeReporter.a(2056), Long.parseLong(type));

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2057));
    }

    /**
     * Types 3 and 4 differ only in type number, bundle key and channel; onMessageReceived picks
     * between them from the source value.
     */
    private static void showType3Notification(Context context, String uid, String srcUid, String message) {
        Intent intent = createLauncherIntent(context);

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 3);
        b.putString(NativeReporter.a(2058), srcUid);

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2059));
    }

    private static void showType4Notification(Context context, String uid, String srcUid, String message) {
        Intent intent = createLauncherIntent(context);

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 4);
        b.putString(NativeReporter.a(2060), srcUid);

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2061));
    }

    /**
     * The message id is parsed without a catch, so the value must be a decimal long for anything
     * to be shown.
     */
    private static void showType1Notification(Context context, String uid, String aMessageLocalId, String message) {
        Intent intent = createLauncherIntent(context);

        Bundle b = new Bundle();
        b.putInt(LoginState.getTypeKey(), 1);
        b.putLong(MessageDetailActivity.getMessageIdKey(), Long.parseLong(aMessageLocalId));

        intent.putExtra(LoginState.getBundleKey(), b);

        showNotification(context, uid, intent, message, NativeReporter.a(2062));
    }

    /**
     * Parses account, message id and timestamp separately, each with its own catch that logs under
     * one shared tag, so a failure in one still lets the others be tried.
     */
    private static void showType5Notification(Context context, String uid, String aAccount, String aMessageLocalId, String aMessageTimestamp, String message) {
        String TAG = NativeReporter.a(2063);
        Intent intent = createLauncherIntent(context);
        TBAccountId account = null;
        try {
            account = new TBAccountId(aAccount);
        } catch (IllegalArgumentException e) {
            GeneralKt.logError(TAG, NativeReporter.a(2064), e);
        }
        long messageLocalId = 0;
        try {
            messageLocalId = Long.parseLong(aMessageLocalId);
        } catch (NumberFormatException e) {
            GeneralKt.logError(TAG, NativeReporter.a(2065), e);
        }
        Date partnerStartTimestamp = null;
        try {
            // The pattern comes from NativeReporter.a(2066) and is parsed with the device's
            // default locale; DateFormat.parse(String) may stop before the end of the text, so
            // trailing characters are not rejected.
            partnerStartTimestamp = new SimpleDateFormat(NativeReporter.a(2066), Locale.getDefault()).parse(aMessageTimestamp);
        } catch (ParseException e) {
            GeneralKt.logError(TAG, NativeReporter.a(2067), e);
        }
        // The Bundle is attached only if all three parsed and the id is non-zero. A message id of
        // "0" parses but is rejected, leaving an intent with only the common extras, as in the
        // plain case.
        if (account != null && messageLocalId != 0 && partnerStartTimestamp != null) {
            Bundle b = new Bundle();
            b.putInt(LoginState.getTypeKey(), 5);
            b.putSerializable(NativeReporter.a(2068), account);
            b.putLong(NativeReporter.a(2069), messageLocalId);
            b.putSerializable(NativeReporter.a(2070), partnerStartTimestamp);

            intent.putExtra(LoginState.getBundleKey(), b);
        }

        showNotification(context, uid, intent, message, NativeReporter.a(2071));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The identifier is read from the raw payload before any decryption, so it must arrive
        // unencrypted for it to seed the notification id.
        String identifier = remoteMessage.getData().get(NativeReporter.a(2072));

        final Map data;

        if (FeatureToggles.isEncryptedPushEnabled()) {
            final EncryptedPushHandler pushHandler = new EncryptedPushHandler(new EncryptedPushKeyStoreImpl(TatraApp.getSingletons().getPreferences()));
            data = pushHandler.decryptMessageData(remoteMessage);
            // A null or empty decrypted map is tracked as DECODE_FAILED, and a non-empty one as
            // DECODE_SUCCESSFUL.
            PushNotificationLogger.INSTANCE.logPushNotification(identifier, data != null && !data.isEmpty() ? NotificationTrackPushEvent.DECODE_SUCCESSFUL : NotificationTrackPushEvent.DECODE_FAILED);
        } else {
            data = remoteMessage.getData();
        }

        Collection c = data.values();
        for (Object aC : c) {
            GeneralKt.logDebug(NativeReporter.a(2073), (String) aC);
        }

        // Without a message value nothing is shown and only the debug line in the else branch is
        // logged.
        String message = (String) data.get(NativeReporter.a(2074));

        if (message != null) {
            // Order matters, because the first matching key group wins. A payload that has both
            // the type-1 key and the type-2 pair opens as type 1.
            if (hasType1Key(data)) {
                showType1Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(NativeReporter.a(2075)), message);
            } else if (hasType2KeyPair(data)) {
                showType2Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(NativeReporter.a(2076)), (String) data.get(NativeReporter.a(2077)), message);
            } else if (hasType3Or4Key(data)) {
                String src = (String) data.get(NativeReporter.a(2078));
                String actionKey = NativeReporter.a(2079);
                // Only an exact match with NativeReporter.a(2080) selects type 4; a missing or
                // different source value selects type 3. Both read the same action key.
                if (src != null && src.equals(NativeReporter.a(2080))){
                    showType4Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(actionKey), message);
                } else {
                    showType3Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(actionKey), message);
                }
            } else if (hasType5KeyTriple(data)) {
                showType5Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(NativeReporter.a(2081)), (String) data.get(NativeReporter.a(2082)), (String) data.get(NativeReporter.a(2083)), message);
            } else if (hasType6Key(data)) {
                showType6Notification(TatraFirebaseMessagingService.this, identifier, message);
            } else if (hasType7KeyPair(data)) {
                showType7Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(NativeReporter.a(2084)), message);
            } else if (hasType8KeyPair(data)) {
                showType8Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(NativeReporter.a(2084)), message);
            } else if (hasPrimaryKeyPair(data)) {
                // When the marker is present but RalderelManager is not initialized, the method
                // returns before anything is shown, so this push is dropped instead of appearing
                // as a type 9 notification.
                if (containsMarker(data)) {
                    final RalderelManager instance = RalderelManager.INSTANCE;
                    if (!instance.isInitialized())
                        return;

                    // When the manager is initialized, the broadcast to RasNotificationReceiver is
                    // sent and the type 9 notification is still shown afterward.
                    sendBroadcast(RasNotificationReceiver.createIntent(getApplicationContext()));
                }
                showType9Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(NativeReporter.a(2085)), (String) data.get(NativeReporter.a(2086)), message);
            } else if (hasType10Key(data)) {
                showType10Notification(TatraFirebaseMessagingService.this, identifier, (String) data.get(NativeReporter.a(2087)), message);
            } else {
                // Any message with none of the known key groups still produces a notification.
                showPlainNotification(TatraFirebaseMessagingService.this, identifier, message);
            }
        } else {
            GeneralKt.logDebug(TatraFirebaseMessagingService.this, NativeReporter.a(2088));
        }
    }

    @Override
    public void onNewToken(String s) {
        // A new token is registered only while a session is logged in; otherwise this method does
        // nothing beyond the superclass call.
        super.onNewToken(s);

        if (TatraApp.getInstance().getSession().isLoggedIn())
            TatraApp.getInstance().getPushTokenManager().registerToken(s, null);
    }
}
