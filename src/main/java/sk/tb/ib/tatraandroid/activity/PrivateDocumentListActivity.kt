/*
 * Opens the private documents list as a single-pane BaseActivity. start launches an explicit
 * intent that carries only the default animation extra. onCreatePane builds the list through
 * PrivateDocumentsListFragment.newInstance with no arguments, so it reads nothing from the intent.
 */
package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.fragment.PrivateDocumentsListFragment

class PrivateDocumentListActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterResume() {}
    override fun afterCreate(savedInstanceState: Bundle?) {}

    companion object {
        /**
         * Any Activity can launch this screen, and startActivity is used, so no result is returned
         * to it.
         */
        fun start(activity: Activity) {
            val animation = defaultAnimation
            val intent = Intent(activity, PrivateDocumentListActivity::class.java)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

    override fun onCreatePane(): Fragment = PrivateDocumentsListFragment.newInstance()
}
