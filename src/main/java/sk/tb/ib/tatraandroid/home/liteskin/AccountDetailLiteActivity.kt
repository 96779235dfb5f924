/*
 * Opens a secure screen whose content is a dashboard fragment set up for account detail. The
 * companion helper is the entry point: it packs the account id and the default animation into the
 * intent before starting the activity.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class AccountDetailLiteActivity : BaseActivity() {

    companion object {
        /**
         * Stores the id under the key returned by E.a(5663) and attaches the animation extra
         * before startActivity, so both travel with the intent.
         */
        fun openAccountDetail(activity: BaseActivity, id: TBAccountId) {
            val animation = defaultAnimation
            val intent = Intent(activity, AccountDetailLiteActivity::class.java).apply {
                putExtra(E.a(5663), id)
            }
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Only sets the toolbar title here; the visible content comes from onCreatePane.
        setupToolbar(R.string.liteskin_account_detail)
    }

    override fun afterResume() {

    }

    override val dortevikPosition: DortevikPosition
        get() = DortevikPosition.ACCOUNT_DETAIL

    override val isSecure: Boolean
        get() = true

    /**
     * The pane is always a DashboardLiteFragment in ACCOUNT_DETAIL configuration; the id extra is
     * not read in this class.
     */
    override fun onCreatePane(): Fragment = DashboardLiteFragment.newInstance(DashboardLiteFragment.Configuration.ACCOUNT_DETAIL)
}
