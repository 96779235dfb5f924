package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.fragment.AttachmentFragment

/**
 * A document of the logged-in user (a contract, a statement, a movement's attachment): the
 * extras name its provider (attachments.AttachmentDataProvider) and title; AttachmentFragment
 * loads and shows it.
 */
class AttachmentActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun onCreatePane(): Fragment = AttachmentFragment.newInstance(intent.extras)

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity, arguments: Bundle) {
            activity.startActivity(Intent(activity, AttachmentActivity::class.java).putExtras(arguments))
        }

        /**
         * From a screen before login the document opens in PublicAttachmentActivity.
         */
        fun open(activity: Activity, arguments: Bundle) {
            val screen = if (SecureComponent.isSecureActivity(activity)) AttachmentActivity::class.java else PublicAttachmentActivity::class.java
            activity.startActivity(Intent(activity, screen).putExtras(arguments))
        }
    }
}
