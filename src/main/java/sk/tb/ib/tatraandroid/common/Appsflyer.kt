package sk.tb.ib.tatraandroid.common

import android.app.Activity
import com.appsflyer.AppsFlyerLib

/**
 * Stand-in: the AppsFlyer attribution service (an ad service) is not set up; its key and
 * settings are not in the tree. The launcher's deep-link subscription stays as it is.
 */
@Suppress("UNUSED_PARAMETER")
fun setupAppsflyer(appsflyer: AppsFlyerLib, activity: Activity) {
}
