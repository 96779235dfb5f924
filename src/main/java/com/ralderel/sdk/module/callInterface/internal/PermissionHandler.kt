/*
 * Checks whether the audio and video runtime permissions are granted, and asks the user only for
 * those the caller wants but lacks. checkPermissions wraps this in a Single. If nothing requested
 * is missing, it emits the current grants at once. Otherwise it waits for the first present
 * activity from the application state provider and passes the missing names to
 * PermissionRequestUtil. Its callback checks both grants again and emits them as PermissionData.
 */
package com.ralderel.sdk.module.callInterface.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ralderel.sdk.core.internal.ui.utils.PermissionRequestUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import io.reactivex.rxjava3.core.Single
import strings.NativeReporter

internal object PermissionHandler {

    /**
     * The body sits inside Single.create, so it runs again for each subscription. The two flags
     * only decide what gets requested, while the emitted result always holds permission checks
     * rather than the flags.
     */
    fun checkPermissions(
        context: Context,
        requestPermissionForAudio: Boolean,
        requestPermissionForVideo: Boolean
    ): Single<PermissionData> {
        return Single.create { emitter ->
            val audioPermission = NativeReporter.get(40184)
            val videoPermission = NativeReporter.get(40185)

            val hasAudioPermissionAlready =
                ContextCompat.checkSelfPermission(context, audioPermission) == PackageManager.PERMISSION_GRANTED
            val hasVideoPermissionAlready =
                ContextCompat.checkSelfPermission(context, videoPermission) == PackageManager.PERMISSION_GRANTED
            // Example: audio is requested but already granted, and video is not requested, so both
            // values are false and the Single succeeds at once.
            val audioPermissionMissing = requestPermissionForAudio && !hasAudioPermissionAlready
            val videoPermissionMissing = requestPermissionForVideo && !hasVideoPermissionAlready
            if (!audioPermissionMissing && !videoPermissionMissing) {
                emitter.onSuccess(PermissionData(hasAudioPermissionAlready, hasVideoPermissionAlready))
                return@create
            }

            // Holds only the missing permissions, with audio first, so a permission that is
            // already granted is never requested again.
            val permissionToGrantList = mutableListOf<String>()
            if (audioPermissionMissing) {
                permissionToGrantList.add(audioPermission)
            }
            if (videoPermissionMissing) {
                permissionToGrantList.add(videoPermission)
            }

            // Request the missing permissions from the first available activity
            ApplicationProviderUtil.getApplicationStateProvider().getActiveActivity()
                .filter { it.isPresent }
                .map { it.get() }
                .take(1)
                .subscribe { currentActivity ->
                    PermissionRequestUtil.getInstance().requestPermissions(
                        currentActivity,
                        permissionToGrantList.toTypedArray(),
                        1042
                    ) { _, _, _ ->
                        val hasAudioPermission = ContextCompat.checkSelfPermission(
                            context,
                            NativeReporter.get(52536)
                        ) == PackageManager.PERMISSION_GRANTED
                        val hasVideoPermission = ContextCompat.checkSelfPermission(
                            context,
                            NativeReporter.get(52537)
                        ) == PackageManager.PERMISSION_GRANTED
                        // The callback arguments are ignored and the grants are read back from the
                        // context. If no activity ever becomes present, this line is never reached
                        // and the Single never emits.
                        emitter.onSuccess(PermissionData(hasAudioPermission, hasVideoPermission))
                    }
                }
        }
    }

    /**
     * True means the check returned PERMISSION_GRANTED when the value was built.
     */
    data class PermissionData(val audio: Boolean, val video: Boolean)
}
