package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.standingorder.types.StandingOrder

/**
 * A standing order to create or edit, started for a result by a screen or its fragment; the
 * screen shows its title and the order's name. Closing it answers RESULT_CANCELED.
 */
class SoEditActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.so_title), (intent.getSerializableExtra(ORDER) as? StandingOrder)?.name)
    }

    companion object {
        private const val ORDER = "order"
        private const val INSTANT = "instant"
        private const val EDI = "edi"

        /**
         * The result goes to the fragment when one is given, else to the activity.
         */
        fun start(fragment: Fragment?, activity: Activity, requestCode: Int, order: StandingOrder,
                  isAddInstantOrder: Boolean, isEdi: Boolean = false) {
            val intent = Intent(activity, SoEditActivity::class.java)
                .putExtra(ORDER, order).putExtra(INSTANT, isAddInstantOrder).putExtra(EDI, isEdi)
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else activity.startActivityForResult(intent, requestCode)
        }

        fun startFromFragment(fragment: Fragment, activity: Activity, requestCode: Int, order: StandingOrder,
                              isAddInstantOrder: Boolean, isEdi: Boolean) =
            start(fragment, activity, requestCode, order, isAddInstantOrder, isEdi)

        fun startFromActivity(activity: Activity, requestCode: Int, order: StandingOrder, isAddInstantOrder: Boolean, isEdi: Boolean) =
            start(null, activity, requestCode, order, isAddInstantOrder, isEdi)

        fun startForResult(activity: Activity, requestCode: Int, order: StandingOrder, isAddInstantOrder: Boolean) =
            start(null, activity, requestCode, order, isAddInstantOrder)
    }
}
