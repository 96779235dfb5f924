/*
 * Turns push payload maps into Notification objects and routes them to a RalderelNotificationApi.
 * Payloads arrive as a Bundle, flattened by convertExtrasToNotificationData, or as a string map;
 * onNotificationReceived checks two marker entries and then calls parseNotification.
 * parseNotification either reads the map as it is or, when a flag entry asks for it, decrypts one
 * embedded field through CypherUtil with the secret kept in shared preferences and parses the
 * result as a JSON string map. Both paths end in ralderelNotificationFrom, which also resolves the
 * notification icon from manifest meta-data.
 */
package com.ralderel.sdk.core.internal.notification

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralderel.sdk.core.errortype.RalderelClientErrorType
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage
import com.ralderel.sdk.core.notification.RalderelNotification
import com.ralderel.sdk.core.notification.RalderelNotificationApi
import com.ralderel.sdk.core.observable.ErrorData
import kotlin.jvm.JvmStatic
import java.util.HashMap

object RalderelNotificationHelper {
    @JvmField
    val KEY_ENCRYPTED_DATA: String? = null
    @JvmField
    val KEY_VERSION: String? = null
    @JvmField
    val TAG: String? = null

    init {
        // Fills the string constants of this class when it is loaded
        strings.NativeReporter.a(RalderelNotificationHelper::class.java, 351)
    }

    /**
     * Every non-null value is stored as its toString(), so an Int extra 5 becomes "5"; entries
     * whose value is null are left out of the result.
     */
    @JvmStatic
    fun convertExtrasToNotificationData(bundle: Bundle): Map<String, String> {
        val data = HashMap<String, String>()
        for (key in bundle.keySet()) {
            bundle.get(key)?.let { value ->
                data[key!!] = value.toString()
            }
        }
        return data
    }

    /**
     * @param context         current context used to retrieve the notification icon
     * @param notificationMap A map with the Ralderel push notification media payload
     * @return Ralderel notification parsed from the payload
     */
    @JvmStatic
    fun getNotification(context: Context, notificationMap: Map<String, String>): RalderelNotification? {
        // Delegates straight to parseNotification, so it returns null in the same cases: no stored
        // secret, failed decryption or a decrypted payload that does not parse.
        return parseNotification(context, notificationMap)
    }

    /**
     * @param context current context. This method requires a context to fetch the icon for the notification.
     * @return An integer value representing the resource id that will be set to the notification icon.
     */
    @JvmStatic
    fun getNotificationIcon(context: Context): Int {
        // applicationInfo stays null when the package lookup fails, which makes the method fall
        // back to the app's own icon.
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            //Use default resource id
        }
        val drawableResourceId = context.applicationInfo.icon
        // getInt returns drawableResourceId when the meta-data entry is missing, and the elvis
        // covers a null applicationInfo or metaData, so an app without the entry gets
        // context.applicationInfo.icon.
        return applicationInfo?.metaData?.getInt(
            strings.NativeReporter.a(31944),
            drawableResourceId
        ) ?: drawableResourceId
    }

    /**
     * Reads the secret stored under the entry named by NotificationConstants.ralderelSharedKey; a
     * null result makes parseNotification log an error and return null instead of decrypting.
     */
    @JvmStatic
    private fun getSharedSecret(context: Context): String? {
        val preferences =
            SharedPreferencesStorage(context, strings.NativeReporter.a(31945))
        return preferences.get(NotificationConstants.ralderelSharedKey)
    }

    /**
     * Hands the parsed notification to [notificationApi] when the payload carries both expected keys.
     */
    @JvmStatic
    fun onNotificationReceived(
        notificationMap: Map<String, String>,
        context: Context,
        notificationApi: RalderelNotificationApi
    ): Boolean {
        // The listener's Boolean is returned as it is; every payload missing either marker entry
        // returns false without being parsed.
        if (notificationMap[strings.NativeReporter.a(31949)] != null && notificationMap[
                strings.NativeReporter.a(31950)
            ] != null
        ) {
            // toMap hands the parser a new map, and a null parse result is still passed on to
            // onMessageReceived.
            return notificationApi.onMessageReceived(
                parseNotification(
                    context,
                    notificationMap.toMap()
                ), context
            )
        } else if (notificationMap[strings.NativeReporter.a(31949)] != null) {
            notificationMap[strings.NativeReporter.a(31949)]!!.equals(strings.NativeReporter.a(31951), ignoreCase = true)
        }
        return false
    }

    @JvmStatic
    private fun parseNotification(
        context: Context,
        notificationMap: Map<String, String>
    ): Notification? {
        // The flag entry picks the path: when it is missing, or equal to the looked-up value
        // ignoring case, the map itself holds the fields; any other value means the fields are
        // encrypted inside a single entry.
        val save = notificationMap[strings.NativeReporter.a(31952)]

        return if (save == null || save.equals(strings.NativeReporter.a(31953), ignoreCase = true)) {
            ralderelNotificationFrom(notificationMap, context)
        } else {
            // A payload flagged as encrypted but lacking this entry throws NullPointerException
            // here, outside the try below, so the exception reaches the caller.
            val encryptedData = notificationMap[strings.NativeReporter.a(31954)]!!
            val sharedSecret = getSharedSecret(context)
            if (sharedSecret == null) {
                Logger.e(strings.NativeReporter.a(31955), strings.NativeReporter.a(31956))
                return null
            } else {
                // CypherUtil returns null on any decryption failure, and both null and empty text
                // are treated as failure.
                val decoded = CypherUtil.decrypt(encryptedData, sharedSecret)
                return if (decoded == null || decoded.isEmpty()) {
                    Logger.e(strings.NativeReporter.a(31955), strings.NativeReporter.a(31965))
                    null
                } else {
                    val n = notificationMap.map {
                        strings.NativeReporter.a(31957) + it.key + strings.NativeReporter.a(31958) + it.value +
                            strings.NativeReporter.a(31957)
                    }.reduce { acc, entry -> acc + strings.NativeReporter.a(31959) + entry }
                    StringBuilder().append(strings.NativeReporter.a(31960)).append(n).append(strings.NativeReporter.a(31961))
                    val gson = Gson()
                    try {
                        // The decrypted text must be a JSON object with string values; a parse
                        // failure is logged, published to ApiObservable.onError() as an INTERNAL
                        // ErrorData with the message and exception class name, and yields null.
                        val parsedMap: Map<String, String> = gson.fromJson<Map<String, String>>(
                            decoded,
                            object : TypeToken<Map<String, String>>() {}.type
                        )
                        ralderelNotificationFrom(parsedMap, context)
                    } catch (e: Exception) {
                        Logger.e(
                            strings.NativeReporter.a(31955),
                            strings.NativeReporter.a(31963) + e.message
                        )
                        ApiObservable.onError().onNext(
                            ErrorData(
                                RalderelClientErrorType.INTERNAL,
                                e.message,
                                e.javaClass.simpleName,
                                null
                            )
                        )
                        null
                    }
                }
            }
        }
    }

    @JvmStatic
    fun ralderelNotificationFrom(
        notificationMap: Map<String, String>?,
        context: Context,
    ): Notification {
        // A null map still yields a Notification that carries only the icon and an empty HashMap.
        if (notificationMap == null) return Notification(
            null,
            null,
            getNotificationIcon(context),
            null,
            null,
            HashMap()
        )
        // The text prefers KEY_TEXT and falls back to KEY_BODY, so a map with only KEY_BODY set
        // gives that value as the text; the whole map is passed as the last argument.
        return Notification(
            notificationMap[Notification.KEY_TITLE],
            if( notificationMap[Notification.KEY_TEXT] != null) notificationMap[Notification.KEY_TEXT]
            else notificationMap[Notification.KEY_BODY],
            getNotificationIcon(context),
            notificationMap[Notification.KEY_ANDROID_SOUND],
            notificationMap[Notification.KEY_CHANNEL_ID],
            notificationMap
        )
    }
}
