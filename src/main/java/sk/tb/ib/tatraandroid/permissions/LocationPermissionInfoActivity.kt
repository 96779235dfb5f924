/*
 * Shows an information screen and, when the user proceeds, opens PermissionRequestActivity for a
 * result. The launch intent carries a PermissionRequestActivityData, which holds the texts, the
 * image, a string array and a callback for the permission result. The callback finishes the
 * request screen with RESULT_OK once any entry is granted. When that screen closes, this activity
 * copies its result code and finishes, so its own caller gets the same outcome.
 */
package sk.tb.ib.tatraandroid.permissions

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.tbds.common.infoLayout
import sk.tb.mobapp.common.extensions.string
import strings.E

class LocationPermissionInfoActivity: BaseActivity() {

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity is started. The callback forwards the child's code: RESULT_OK
     * from the grant callback, or RESULT_CANCELED when the child finishes without setting a
     * result.
     */
    private val permissionRequestStarter =
        ActivityResultStarter(
            caller = this,
            activityClass = PermissionRequestActivity::class.java,
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                setResult(result.resultCode)
                finish()
            }
        )

    private fun startPermissionRequestActivity() {
        getAnalytics().trackEvent(E.a(39667))
        // The block fills the launch intent, and the whole screen description travels as one
        // extra.
        permissionRequestStarter.start { intent ->
            val permissionRequestActivityData = PermissionRequestActivityData(
                E.a(56538),
                E.a(56539),
                string(this@LocationPermissionInfoActivity, R.string.kls_permission_info_title_settings),
                string(this@LocationPermissionInfoActivity, R.string.kls_permission_info_manual_msg_2),
                string(this@LocationPermissionInfoActivity, R.string.kls_permission_info_manual_msg_1),
                R.drawable.bell_sign_button_x48,
                arrayOf(
                    E.a(56536),
                    E.a(56537)
                ),
                { permissions, activity ->
                    // Finish with success as soon as any requested permission is granted
                    if (permissions.isNotEmpty() && permissions.any { it.value }) {
                        // With a result such as {A=false, B=true} this sets RESULT_OK; if every
                        // entry is false, the request screen stays open.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            )
            intent.putExtra(E.a(56540), permissionRequestActivityData)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null bundle means a fresh creation, so the screen view is not tracked again after a
        // rotation or a restore.
        if (savedInstanceState == null) {
            getAnalytics().trackScreenView(E.a(39668))
        }

        showContent {
            // Back finishes with no result set, which the caller sees as RESULT_CANCELED.
            infoLayout(
                stringResource(id = R.string.kls_permission_info_title),
                stringResource(id = R.string.kls_permission_info_explain_title_1),
                stringResource(id = R.string.kls_permission_info_explain_title_2),
                R.drawable.in_appli_bell_x320,
                stringResource(id = R.string.kls_perm_back_button),
                { finish() },
                { startPermissionRequestActivity() }
            )
        }
    }

    override fun afterResume() = Unit
}
