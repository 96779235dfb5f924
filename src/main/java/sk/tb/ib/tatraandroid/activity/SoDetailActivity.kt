/*
 * Shows one standing order for a calling fragment. start serializes the StandingOrder into a
 * bundle under orderKey and launches with the caller's request code. onCreatePane gives
 * SoDetailFragment no arguments.
 */
package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.fragment.SoDetailFragment
import sk.tb.mobapp.standingorder.types.StandingOrder
import strings.E

class SoDetailActivity : BaseActivity() {
    override val isSecure: Boolean = true

    companion object {

        /**
         * The key lives in the companion so that code reading the order back can use the same key
         * start writes.
         */
        val orderKey = E.a(60630)

        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int, so: StandingOrder) {

            val intent = Intent(fragment.activity, SoDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(orderKey, so)

            intent.putExtras(bundle)

            fragment.startActivityForResult(intent, requestCode)
        }
    }


    override fun afterCreate(savedInstanceState: Bundle?) {
        // Setting RESULT_CANCELED at creation means the caller receives a cancel unless a later
        // setResult replaces it.
        setResult(RESULT_CANCELED)
    }

    override fun afterResume() {
    }

    override fun onCreatePane(): Fragment = SoDetailFragment()
}
