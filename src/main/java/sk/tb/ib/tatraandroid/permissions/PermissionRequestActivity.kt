/*
 * Builds its screen from a PermissionRequestActivityData read out of the launching intent, and
 * requests the permissions in that data each time it starts. The grant map goes to the data's
 * callback, which may set a result and finish this activity. Proceed logs an event and opens the
 * app settings, and back just finishes.
 */
package sk.tb.ib.tatraandroid.permissions

import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.clid.openAppSettings
import sk.tb.ib.tatraandroid.tbds.common.infoLayout
import strings.E

class PermissionRequestActivity : BaseActivity() {

    /**
     * Resolved on first use, in afterCreate or onStart, and cached after that. The !! makes a
     * missing or wrongly typed extra throw at that point.
     */
    private val screenData by lazy {
        val key = E.a(71398)
        // The typed overload exists only from API 33. Older versions use the untyped call with a
        // safe cast, so a wrong type yields null.
        val serializableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, PermissionRequestActivityData::class.java)
        } else {
            intent.getSerializableExtra(key) as? PermissionRequestActivityData
        }
        serializableExtra!!
    }

    /**
     * Registered during construction, as the result API requires. The map holds one granted flag
     * per requested permission.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            screenData.onPermissionsResult.invoke(permissions, this)
        }

    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            getAnalytics().trackScreenView(screenData.analyticsViewCode)
        }
        showContent {
            with(screenData) {
                infoLayout(
                    heading = heading,
                    titleFirst = titleFirst,
                    titleSecond = titleSecond,
                    imageId = imageId,
                    backButtonTitle = stringResource(id = 2131953997),
                    onBackPressed = {
                        finish()
                    },
                    onProceedPressed = {
                        getAnalytics().trackEvent(screenData.closeAnalyticsCode)
                        openAppSettings()
                    }
                )
            }
        }
    }

    override fun afterResume() = Unit

    // The permission request is started every time the screen becomes visible
    override fun onStart() {
        super.onStart()
        // Coming back from the settings screen runs onStart again, so a change made there reaches
        // the callback through this new request.
        permissionLauncher.launch(screenData.requestedPermissions)
    }

    companion object
}
