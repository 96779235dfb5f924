package com.ralderel.sdk.core.internal.utils

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

import androidx.activity.result.ActivityResultLauncher

import kotlin.jvm.JvmStatic

/**
 * This helper object manages the launching and communication of implicit intents
 * to/from  other external activities.
 * There is only one instance available at a time.
 */
internal object ExternalActivityIntentController {

    /**
     * Holds a reference to the [ActivityResultLauncher] used to start an activity and
     * handle its result.
     */
    @JvmStatic
    var intentActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the callback that will receive the URIs returned by an external activity.
     */
    @JvmStatic
    var callbackMultiple: ValueCallback<Array<Uri>>? = null

    /**
     * Whether an intent is pending.
     */
    @JvmStatic
    var hasPendingIntent = false

    /**
     * Delivers a null result to `callbackMultiple` and then sets it to null.
     */
    @JvmStatic
    fun invalidateCallback() {
        // Delivering null tells the waiting receiver there is no result. Clearing the field
        // afterwards ensures the callback is invoked at most once.
        callbackMultiple?.onReceiveValue(null)
        callbackMultiple = null
    }
}
