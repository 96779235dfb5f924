/*
 * Hosts the client profile screen as a secure BaseActivity at the PROFILE position, whose single
 * pane is a new ClientProfileFragment. The companion start method launches it from any Activity,
 * with the default animation added to the intent as an extra.
 */
package sk.tb.ib.tatraandroid.clientprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class ClientProfileActivity : BaseActivity() {
    override val dortevikPosition: DortevikPosition get() = DortevikPosition.PROFILE

    public override val isSecure = true

    override fun onCreatePane(): Fragment {
        return ClientProfileFragment.newInstance()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null bundle means a fresh creation, so the screen view is tracked once and not again
        // when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            getAnalytics().trackScreen(E.a(29042))
        }
    }

    override fun afterResume() {
        // Profile data loaded in Fragment's onResume (updates existing view)
    }

    companion object {
        fun start(activity: Activity) {
            val animation = defaultAnimation
            val intent = Intent(activity, ClientProfileActivity::class.java)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
