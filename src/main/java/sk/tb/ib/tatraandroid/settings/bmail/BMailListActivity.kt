package sk.tb.ib.tatraandroid.settings.bmail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.getDefaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

class BMailListActivity : BaseActivity() {

    override val dortevikPosition = DortevikPosition.SETTINGS_BMAIL
    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) = Unit

    override fun afterResume() =  Unit

    /**
     * Extras are checked in order: the account id wins over the long argument, which wins over the
     * payer. If none is present, the no-argument fragment is used.
     */
    override fun onCreatePane(): BMailListFragment {
        return when {
            intent.hasExtra(E.a(27092)) -> {
                BMailListFragment.newInstanceForAccount(accountId)
            }
            intent.hasExtra(E.a(27093)) -> {
                BMailListFragment.newInstanceForCard(longArgument)
            }
            intent.hasExtra(E.a(27094)) -> {
                BMailListFragment.newInstanceForPayer(payerBase)
            }
            else -> {
                BMailListFragment.newInstance()
            }
        }
    }

    /**
     * These getters read the intent on every access. The casts throw if the extra is absent.
     */
    private val payerBase: PayerBase
        get() = intent.getSerializableExtra(E.a(27090)) as PayerBase

    /**
     * Gives -1 when the extra is missing.
     */
    private val longArgument: Long
        get() = intent.getLongExtra(E.a(27089), -1L)

    private val accountId: TBAccountId
        get() = intent.getSerializableExtra(E.a(27087)) as TBAccountId

    companion object {

        /**
         * A null payer is not put into the intent, so no payer extra is sent. Only this entry
         * point adds the animation extra.
         */
        fun start(activity: Activity, payer: PayerBase?) {
            val animation = getDefaultAnimation()
            val intent = Intent(activity, BMailListActivity::class.java)
            payer?.let { intent.putExtra(E.a(70421), payer) }
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }

        /**
         * The result comes back to the caller's onActivityResult under requestCode.
         */
        fun startForResultById(activity: Activity, id: Long, requestCode: Int) {
            val intent = Intent(activity, BMailListActivity::class.java)
                .putExtra(E.a(70423), id)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startForResultByAccount(activity: Activity, accountId: TBAccountId, requestCode: Int) {
            val intent = Intent(activity, BMailListActivity::class.java)
                .putExtra(E.a(70426), accountId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
