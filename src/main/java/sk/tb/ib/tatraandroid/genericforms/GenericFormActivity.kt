package sk.tb.ib.tatraandroid.genericforms

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.AttachmentStartingPoint
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.screens.DocumentView
import sk.tb.mobapp.types.forms.screens.ListScreen
import sk.tb.mobapp.types.forms.screens.Screen
import strings.E

// Request code whose successful result shows the notification dialog
private const val EID_CODE = 177

/**
 * Hosts one generic form pane, picked from the screen data passed in the intent.
 */
class GenericFormActivity : BaseActivity() {
    companion object {
        /**
         * The extras that carry the screen and the acceptation flag, written here and read by both
         * form activities; the screen's extra is also the form fragment's argument key (the public
         * activity's fragments take the intent's extras).
         */
        @JvmField
        internal val SCREEN_DATA_EXTRA: String = E.a(71010)
        internal val ACCEPTATION_EXTRA: String = E.a(71011)

        private fun buildIntent(activity: Activity, data: GenericScreenData, requestCode: Int): Intent {
            // Callers inside a secure activity open this class. All others open
            // GenericFormPublicActivity.
            val intentClass = if (SecureComponent.isSecureActivity(activity)) GenericFormActivity::class.java else GenericFormPublicActivity::class.java
            return Intent(activity, intentClass).apply {
                putExtra(SCREEN_DATA_EXTRA, data)
                // True only for a positive request code. start and startWithScreen pass 0, so they
                // always store false.
                putExtra(ACCEPTATION_EXTRA, requestCode > 0)
            }
        }

        fun start(activity: Activity, data: GenericScreenData) {
            activity.startActivity(buildIntent(activity, data, 0))
        }

        fun startWithScreen(activity: Activity, screen: Screen) {
            activity.startActivity(buildIntent(activity, GenericScreenData(screen), 0))
        }

        fun startForResult(activity: Activity, data: GenericScreenData, requestCode: Int, startingPoint: AttachmentStartingPoint) {
            val intent = buildIntent(activity, data, requestCode)
            // Only startForResult adds the starting point.
            intent.putExtra(E.a(71020), startingPoint)
            activity.startActivityForResult(intent, requestCode)
        }
    }
    override val isSecure: Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EID_CODE && resultCode == Activity.RESULT_OK) {
            TatraDialogHelper.showInfoDialog(this, supportFragmentManager, string(R.string.eid_depositions_notification_title))
        }
    }

    override fun onCreatePane(): Fragment {
        val screenDataKey = SCREEN_DATA_EXTRA
        // API 33 and later use the typed lookup. Older versions use the deprecated one with a safe
        // cast. Either way, a missing or wrongly typed extra ends in a NullPointerException at the
        // !!.
        val screenData: GenericScreenData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(screenDataKey, GenericScreenData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(screenDataKey) as? GenericScreenData
        })!!
        val screen: Screen = screenData.screen

        // The boolean flag is checked first, so when it is set every screen type opens the
        // acceptation fragment. Only a screen that is neither DocumentView nor ListScreen reaches
        // the plain form fragment.
        return if (intent.getBooleanExtra(ACCEPTATION_EXTRA, false)) {
            GenericFormAcceptationFragment.newInstance(screenData)
        } else if (screen is DocumentView) {
            GenericFormDocumentFragment.newInstance(screenData)
        } else if (screen is ListScreen) {
            GenericListFragment.newInstance(screenData)
        } else {
            GenericFormFragment.newInstance(screenData)
        }
    }

    override fun afterCreate(savedState: Bundle?) {
    }

    override fun afterResume() {
    }
}
