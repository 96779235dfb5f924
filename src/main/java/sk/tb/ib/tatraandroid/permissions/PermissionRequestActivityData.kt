package sk.tb.ib.tatraandroid.permissions

import android.app.Activity
import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * What PermissionRequestActivity shows and asks for, and what it does with the answer.
 */
class PermissionRequestActivityData(
    val analyticsViewCode: String,
    val closeAnalyticsCode: String,
    val heading: String,
    val titleFirst: String,
    val titleSecond: String,
    @DrawableRes val imageId: Int,
    val requestedPermissions: Array<String>,
    val onPermissionsResult: PermissionsResultHandler
) : Serializable

/**
 * Gets each requested permission with whether it was granted, and the request screen.
 */
fun interface PermissionsResultHandler : Serializable {
    operator fun invoke(permissions: Map<String, Boolean>, activity: Activity)
}
